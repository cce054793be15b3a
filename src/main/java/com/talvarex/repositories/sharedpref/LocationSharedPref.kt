/*
 * Stores the user's location and a flag recording whether saving it succeeded.
 */
package com.talvarex.repositories.sharedpref

import com.talvarex.views.location.UserLocationDto

interface LocationSharedPref {

    var userLocation: UserLocationDto

    fun setLocationSavedSuccessfully(isLocationSaved: Boolean)

    fun isLocationSaved(): Boolean
}
