/*
 * Realm-stored alert record for one prayer alert, holding its offset in minutes, alert time,
 * prayer time text, sound and toggle preferences.
 */
package com.talvarex.models.alerts

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.io.Serializable

open class AlertsDto : RealmObject(), Serializable {

    /**
     * As primary key, Realm keeps at most one stored alert per alertType value.
     */
    @PrimaryKey
    var alertType: Int = 0
    var alertMinsBefore: Int = 0
    var alertTime: Long = 0
    var actualPrayerTime: String = ""
    var soundPref: Int = 0
    var prayerNotificationTogglePref: Int = 0


    override fun toString(): String {
        return "AlertsDto(alertType=$alertType, alertMinsBefore=$alertMinsBefore, alertTime=$alertTime, actualPrayerTime='$actualPrayerTime', soundPref=$soundPref, prayerNotificationTogglePref=$prayerNotificationTogglePref)"
    }

}
