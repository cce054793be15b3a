package com.talvarex.utils.service

import android.app.IntentService
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.os.ResultReceiver
import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.talvarex.MyApp
import com.talvarex.utils.Constants
import java.io.IOException
import java.util.Locale

/**
 * IntentService that gets the addresses (city)
 *
 * Uses a [Geocoder] to fetch the address based on the location and delivers it to a [ResultReceiver]
 */
class FetchAddressIntentService: IntentService("My Service") {

    /**
     * Set from each intent. If the intent lacks it, the result is never sent, because send is
     * called through ?.
     */
    private var receiver: ResultReceiver? = null
    private val TAG = "AddressIntentService"
    override fun onHandleIntent(intent: Intent?) {

        // instantiate Geocoder object
        val geocoder = Geocoder(MyApp.context, Locale.getDefault())
        var address: List<Address> = emptyList()
        // Stays empty unless the geocoder throws. This lets a specific error win over the generic
        // "No address found".
        var errorMessage = ""

        if (intent == null) {
            return
        }

        // get the receiver and location data from the intent
        receiver = intent.getParcelableExtra(Constants.RECEIVER)
        val location = intent.getParcelableExtra<LatLng>(
            Constants.LOCATION_DATA_EXTRA) as LatLng

        try {
            // Asking for up to 5 results gives the fallbacks below more candidates to search.
            address = geocoder.getFromLocation(
                location.latitude, location.longitude,
                // get up to 5 addresses
                5)
        } catch (ioException: IOException) {
            // Catch network or other I/O problems
            errorMessage = "The internet connection appears to be offline"
            Log.e(
                TAG,
                "The internet connection appears to be offline",
                ioException
            )
        } catch (illegalArgumentException: IllegalArgumentException) {
            // Catch invalid latitude or longitude values
            errorMessage = "Invalid lat long"
            Log.e(
                TAG, "Invalid lat long. Latitude = " + location.latitude +
                        " , Longitude =  " +
                        location.longitude, illegalArgumentException)
        }

        // An empty list covers both a caught exception and a lookup that found nothing. Both
        // report FAILURE_RESULT.
        if (address.isEmpty()) {
            if (errorMessage.isEmpty()) {
                errorMessage = "No address found"
                Log.e(TAG, errorMessage)
            }
            deliverResultToReceiver(Constants.FAILURE_RESULT, errorMessage)
        } else {

            // if we can't find the locality, then lets find the sub admin area. if neither exists, get the country name
            var cityAddress = ""
            if (address.isNotEmpty()) {

                // let's try to find the first locality
                for (i in address.indices) {
                    if (address[i].locality != null && address[i].locality.isNotEmpty()) {
                        cityAddress = address[i].locality
                        if (cityAddress.isNotEmpty()) break
                    }
                }

                // if we didn't find the locality area, let's find the sub admin area
                if (cityAddress.isEmpty()) {
                    for (i in address.indices) {
                        if (address[i].subAdminArea != null && address[i].subAdminArea.isNotEmpty()) {
                            cityAddress = address[i].subAdminArea
                            if (cityAddress.isNotEmpty()) break
                        }
                    }
                }

                // lets try to find the country
                if (cityAddress.isEmpty()) {
                    for (i in address.indices) {
                        cityAddress = address[i].countryName ?: ""
                        if (cityAddress.isNotEmpty()) break
                    }
                }
            }

            Log.i(TAG, "Address found")
            Log.i(TAG, "City Name is : $cityAddress")
            // SUCCESS_RESULT is sent even if cityAddress ends up empty.
            deliverResultToReceiver(
                Constants.SUCCESS_RESULT,
                    cityAddress
            )
        }
    }

    private fun deliverResultToReceiver(resultCode: Int, message: String) {
        val bundle = Bundle()
        bundle.putString(
            Constants.RESULT_DATA_KEY, message)
        receiver?.send(resultCode, bundle)
    }
}
