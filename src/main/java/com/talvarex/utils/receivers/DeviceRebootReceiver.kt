/*
 * After a reboot broadcast, schedules the alerts again through Repository, but only once prayer
 * times have been downloaded.
 */
package com.talvarex.utils.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.talvarex.repositories.Repository
import com.talvarex.utils.Utils

class DeviceRebootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        Utils.log("DeviceRebootReceiver", "onReceive is called")
        // reinstate the alarms
        if (Repository().isPrayerTimesDownloaded()) {
            Repository().setAlerts()
        }
    }
}
