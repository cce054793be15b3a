/*
 * Callbacks for the state of a location request and for each location fix.
 */
package com.talvarex.views.qibla

import android.location.Location

interface ILocationUpdateListener {
    fun onLocationRequest(isRequestSent: Boolean)
    fun onLocationRecieved(location: Location?)
}
