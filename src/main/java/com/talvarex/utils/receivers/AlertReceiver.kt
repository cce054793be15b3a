/*
 * Handles a scheduled alert broadcast by reading an AlertsDto from a nested "alertsDto" bundle. A
 * ZeroHour alert resets every alert. Any other type posts a notification titled with the matching
 * AlertTypes entry name and the prayer time. The notification appears only when the stored toggle
 * named by the DTO is on. Its body includes the saved location name unless that name equals the
 * invalid-place string, compared ignoring case.
 */
package com.talvarex.utils.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.talvarex.MyApp
import com.talvarex.R
import com.talvarex.models.alerts.AlertsDto
import com.talvarex.repositories.sharedpref.SharedPrefRepository
import com.talvarex.utils.alertmanager.AlertManager
import com.talvarex.utils.alertmanager.AlertTypes
import com.talvarex.utils.notification.NotificationCenter

class AlertReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        if (intent == null) {
            return
        }
        val bundle = intent.extras?.getBundle("alertsDto")
        val dto = bundle?.getSerializable("alertsDto") as AlertsDto

        // Stays empty when no AlertTypes value matches dto.alertType, so the title then starts
        // with " at ".
        var prayerName = ""
        AlertTypes.values().forEach {
            if (it.value == dto.alertType) prayerName = it.name
        }

        // ZeroHour alerts never post a notification; they only reset the alerts.
        if (dto.alertType == AlertTypes.ZeroHour.value) {
            AlertManager().resetAllAlerts()
        } else { // only show notification if prayerNotificationTogglePref is true ie: fajr toggle is set to true
            if (SharedPrefRepository().getPrayerToggleBoolean(dto.prayerNotificationTogglePref)) {
                val locName = SharedPrefRepository().userLocation.locationName
                if (locName.equals(MyApp.context.getString(R.string.invalid_place_name), true)) {
                    NotificationCenter().showNotification(
                            // location name was invalid. so don't show the location name
                            "$prayerName at ${dto.actualPrayerTime}",
                            "View your prayer times",
                            dto.soundPref
                    )
                } else {
                    NotificationCenter().showNotification(
                            "$prayerName at ${dto.actualPrayerTime}",
                            "View prayer times in $locName",
                            dto.soundPref
                    )
                }
            }
        }
    }
}
