/*
 * Saves a chosen location through a new Repository created on each call.
 */
package com.talvarex.views.location

import com.talvarex.repositories.Repository
import com.talvarex.views.architecture.BaseViewModel

class LocationViewModel : BaseViewModel() {

    fun saveUserLocation(latitude: Double, longitude: Double, locationName: String) {
        val repository = Repository()
        repository.saveUserLocation(latitude, longitude, locationName)
    }
}
