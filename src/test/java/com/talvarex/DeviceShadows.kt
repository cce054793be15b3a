package com.talvarex

import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.ResultReceiver
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's geocoder (registered in robolectric.properties): the addresses it knows are
 * device-wide, as on a phone, where Robolectric's own shadow keeps them per Geocoder object.
 * It answers with the known addresses within 10 km of the point.
 */
@Implements(Geocoder::class)
class DeviceGeocoder {
    companion object {
        @JvmStatic var known: List<Address> = emptyList()
    }

    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = known.filter {
        val metres = FloatArray(1)
        Location.distanceBetween(latitude, longitude, it.latitude, it.longitude, metres)
        metres[0] < 10000
    }.take(maxResults)
}

/**
 * ResultReceiver as on a device (registered in robolectric.properties): Android's own send runs,
 * so a receiver made with a handler gets its result on that handler's thread; Robolectric's
 * shadow would call it on the sender's thread.
 */
@Implements(ResultReceiver::class)
class DeviceResultReceiver
