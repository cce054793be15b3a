/*
 * Forwards settings actions to a new Repository on each call, exposing the saved location, a
 * name-only location update and clears of the sync year and prayer data.
 */
package com.talvarex.views.settings

import com.talvarex.repositories.Repository
import com.talvarex.views.architecture.BaseViewModel
import com.talvarex.views.location.UserLocationDto

class SettingsViewModel : BaseViewModel() {

    fun getUsersLocation(): UserLocationDto {
        return Repository().getUsersLocation()
    }

    fun updateUsersLocation(addressOutput: String) {
        // Keeps the saved latitude and longitude and replaces only the place name.
        Repository().saveUserLocation(getUsersLocation().latitude, getUsersLocation().longitude, addressOutput)
    }

    fun clearSyncYear() {
        Repository().clearSyncYear()
    }

    fun clearPrayerData() {
        Repository().clearPrayerData()
    }
}
