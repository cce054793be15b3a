/*
 * Stores an alert time through Repository after converting a String to Int; values of any other
 * type are ignored.
 */
package com.talvarex.views.prayersettings

import com.talvarex.repositories.Repository
import com.talvarex.views.architecture.BaseViewModel

class PrayerSettingsViewModel : BaseViewModel() {

    fun updatePrefAlertTime(prefStrId: Int, newValue: Any?) {
        if (newValue is String) {
            Repository().updatePrefAlertTime(prefStrId, newValue.toInt())
        }
    }
}
