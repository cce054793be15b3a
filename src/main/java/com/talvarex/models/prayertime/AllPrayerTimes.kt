package com.talvarex.models.prayertime

import io.realm.RealmList
import io.realm.RealmObject

/**
 * The stored year: the reply's code and status with every month's rows in one list.
 */
open class AllPrayerTimes : RealmObject() {
    var code: Int? = null;
    var status: String? = null;
    var prayerData: RealmList<PrayerDataRow>? = null;
}
