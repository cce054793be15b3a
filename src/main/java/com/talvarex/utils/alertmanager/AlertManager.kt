/*
 * Schedules exact wake-up broadcasts to AlertReceiver for today's prayer timings and for a daily
 * 00:05 refresh, and records each scheduled alarm in Repository so it can later be found and
 * cancelled. resetAllAlerts drives the cycle. It cancels stored alerts through cancelAlert, builds
 * new ones from today's timings through setAlert, then schedules the day-change alert. An alert
 * type's integer value serves as the PendingIntent request code, the intent action and the stored
 * alert id, so each type holds at most one pending alarm.
 */
package com.talvarex.utils.alertmanager

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvarex.MyApp
import com.talvarex.R
import com.talvarex.models.alerts.AlertsDto
import com.talvarex.repositories.Repository
import com.talvarex.repositories.sharedpref.SharedPrefRepository
import com.talvarex.utils.Utils
import com.talvarex.utils.datetime.DateTimeUtils
import com.talvarex.utils.receivers.AlertReceiver
import java.util.Calendar

class AlertManager {

    /**
     * Builds the broadcast carrying an AlertsDto, works out the trigger time, and only then
     * registers and records the alarm. time is the prayer instant in epoch milliseconds, and
     * alertMinsBefore moves the trigger earlier.
     */
    fun setAlert(time: Long, alertType: Int, alertMinsBefore: Int, actualPrayerTime: String, soundPref: Int, prayerNotificationTogglePref: Int) {
        val context = MyApp.context

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val intent = Intent(context, AlertReceiver::class.java)
        val atd = AlertsDto()
        atd.alertType = alertType
        atd.alertMinsBefore = alertMinsBefore
        atd.alertTime = time
        atd.actualPrayerTime = actualPrayerTime
        atd.soundPref = soundPref
        atd.prayerNotificationTogglePref = prayerNotificationTogglePref
        val b = Bundle()
        b.putSerializable("alertsDto", atd)
        intent.putExtra("alertsDto", b)
        // Action and request code both come from alertType, so setting the same type again reuses
        // its PendingIntent. FLAG_UPDATE_CURRENT swaps in the new extras instead of creating a
        // second alarm.
        intent.action = alertType.toString()

        val pendingIntent = PendingIntent.getBroadcast(context, alertType, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        val calSetTime = Calendar.getInstance()
        calSetTime.timeInMillis = time
        // Example: a time of 05:00 with alertMinsBefore 10 gives a trigger of 04:50.
        calSetTime.add(Calendar.MINUTE, -alertMinsBefore)

        val triggerTime = calSetTime.timeInMillis
        val c = Calendar.getInstance()
        // A trigger no more than 3 seconds ahead, including one already past, is dropped. No alarm
        // is set and nothing is written to the repository, so cancelAlert will not find it later.
        if (triggerTime > (c.timeInMillis + 3000)) { // 3 sec buffer
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent)
            val repository = Repository()
            repository.insertOrUpdateAlert(alertType, triggerTime, alertMinsBefore, actualPrayerTime, soundPref, prayerNotificationTogglePref)
            Utils.log("setAlarm", atd.toString())
        }
    }

    /**
     * alertId is looked up as the stored alert's id, and the callers here pass the alertType value
     * for it. An id with no stored alert does nothing, not even a delete.
     */
    fun cancelAlert(alertId: Int) {
        val context = MyApp.context

        val repository = Repository()
        val alert = repository.getAlert(alertId)
        Utils.log("cancelAlarm alert from DB", alert.toString())

        if (alert != null) {
            // The intent is rebuilt with the same component, action and request code as in
            // setAlert, which is what PendingIntent matching compares. Extras take no part in the
            // match.
            val intent = Intent(context, AlertReceiver::class.java)
            val b = Bundle()
            b.putSerializable("alertsDto", alert)
            intent.putExtra("alertsDto", b)
            intent.action = alert.alertType.toString()
            val pendingIntent: PendingIntent?
            pendingIntent = PendingIntent.getBroadcast(context, alert.alertType, intent, 0)

            if (pendingIntent != null) {
                // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so this
                // probes for one without creating it.
                var isWorking = PendingIntent.getBroadcast(context, alert.alertType, intent, PendingIntent.FLAG_NO_CREATE) != null
                Utils.log("cancelAlert", "alarm is " + (if (isWorking) "" else "not") + " working...")

                if (isWorking) {
                    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    // Both the AlarmManager entry and the PendingIntent token are cancelled. The
                    // follow-up FLAG_NO_CREATE probe only feeds the log.
                    alarmManager.cancel(pendingIntent)
                    pendingIntent.cancel()

                    Utils.log("cancelAlarm", alert.alertType.toString())

                    isWorking = PendingIntent.getBroadcast(context, alert.alertType, intent, PendingIntent.FLAG_NO_CREATE) != null

                    if (!isWorking) {
                        Utils.log("cancelAlarm", alert.alertType.toString() + " alarm has been successfully canceled")
                    } else {
                        Utils.log("cancelAlarm", alert.alertType.toString() + "FAILED to cancel alarm")
                    }
                }
            }
            // The stored record is removed whether or not a live alarm was found.
            repository.deleteAlert(alertId)
        }
    }


    /**
     * Everything inside the check depends on downloaded prayer times. Without them, no prayer
     * alerts are cancelled or set, yet the day-change alert is still scheduled at the end.
     */
    fun resetAllAlerts() {
        val repo = Repository()
        if (repo.isPrayerTimesDownloaded()) {
            val oldAlerts = repo.getAllAlerts()
            oldAlerts?.let {
                for (alert in oldAlerts) {
                    // Cancelling first also clears stored alerts whose types are absent from
                    // today's timings.
                    cancelAlert(alert.alertType)
                }
            }

            val p = repo.getTodaysPrayerTime()
            p?.let {
                val timings = p.timings
                val alerts = timings?.toTimingsArray()
                if (alerts != null) {
                    for (t in alerts) {
                        // Converts the timing string into epoch milliseconds through
                        // DateTimeUtils.
                        val alertTime = DateTimeUtils.getTimeInMilliseconds(t.prayerTime, false)
                        // The minutes come from a per-prayer preference. Types outside the six
                        // listed, such as Sunset or Imsak, get 0 and trigger at the prayer time
                        // itself.
                        val timeBeforeAlert = when (t.prayerType) {
                            AlertTypes.Fajr.value -> SharedPrefRepository().getPrayerMinsBefore(R.string.pref_fajr_alert_time)
                            AlertTypes.Dhuhr.value -> SharedPrefRepository().getPrayerMinsBefore(R.string.pref_dhuhr_alert_time)
                            AlertTypes.Asr.value -> SharedPrefRepository().getPrayerMinsBefore(R.string.pref_asr_alert_time)
                            AlertTypes.Maghrib.value -> SharedPrefRepository().getPrayerMinsBefore(R.string.pref_maghrib_alert_time)
                            AlertTypes.Isha.value -> SharedPrefRepository().getPrayerMinsBefore(R.string.pref_isha_alert_time)
                            AlertTypes.Sunrise.value -> SharedPrefRepository().getPrayerMinsBefore(R.string.pref_sunrise_alert_time)
                            else -> 0
                        }
                        val actualPrayerTime = t.prayerTime

                        // soundPref and prayerNotificationTogglePref carry string resource ids of
                        // preference keys, not the preference values; unlisted types get 0.
                        val soundPref = when (t.prayerType) {
                            AlertTypes.Fajr.value -> R.string.pref_fajr_notifications_type
                            AlertTypes.Dhuhr.value -> R.string.pref_dhuhr_notifications_type
                            AlertTypes.Asr.value -> R.string.pref_asr_notifications_type
                            AlertTypes.Maghrib.value -> R.string.pref_maghrib_notifications_type
                            AlertTypes.Isha.value -> R.string.pref_isha_notifications_type
                            AlertTypes.Sunrise.value -> R.string.pref_sunrise_notifications_type
                            else -> 0
                        }

                        val prayerNotificationTogglePref = when (t.prayerType) {
                            AlertTypes.Fajr.value -> R.string.pref_fajr_notification_toggle
                            AlertTypes.Dhuhr.value -> R.string.pref_dhuhr_notification_toggle
                            AlertTypes.Asr.value -> R.string.pref_asr_notification_toggle
                            AlertTypes.Maghrib.value -> R.string.pref_maghrib_notification_toggle
                            AlertTypes.Isha.value -> R.string.pref_isha_notification_toggle
                            AlertTypes.Sunrise.value -> R.string.pref_sunrise_notification_toggle
                            else -> 0
                        }

                        setAlert(alertTime, t.prayerType, timeBeforeAlert, actualPrayerTime, soundPref, prayerNotificationTogglePref)
                    }
                }
            }
        }
        setDayChangeAlert()
    }

    /**
     * Targets the next 00:05, using type ZeroHour, 0 minutes before and -1 for both preference
     * ids. Only hour, minute and second are reset, so the current milliseconds carry over.
     */
    private fun setDayChangeAlert() {
        val c = Calendar.getInstance()
        val dayChangeTime = Calendar.getInstance()
        dayChangeTime.set(Calendar.HOUR_OF_DAY, 0)
        dayChangeTime.set(Calendar.MINUTE, 5)
        dayChangeTime.set(Calendar.SECOND, 0)
        // Example: at 14:00 the target moves to tomorrow 00:05, while at 00:03 it stays today
        // 00:05. Equal counts as passed, so at exactly 00:05 it also moves a day ahead.
        if (c.timeInMillis >= dayChangeTime.timeInMillis) {
            dayChangeTime.add(Calendar.DATE, 1)
        }
        setAlert(dayChangeTime.timeInMillis, AlertTypes.ZeroHour.value, 0, "00:05", -1, -1)
    }

    /**
     * Cancels and deletes every stored alert but, unlike resetAllAlerts, schedules no new
     * day-change alert.
     */
    fun clearAllAlerts() {
        val repo = Repository()
        val alarmsList = repo.getAllAlerts()
        alarmsList?.let {
            for (alarm in alarmsList) {
                cancelAlert(alarm.alertType)
            }
        }
    }
}
