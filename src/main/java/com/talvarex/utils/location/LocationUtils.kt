/*
 * Bundles location helpers for an Android screen: static helpers for reverse geocoding, distance
 * and map markers, plus an instance that ties permission checks, GPS state, fused location updates
 * and a Places GoogleApiClient to a listener. initLocationProvider clears earlier updates, builds
 * a fresh client and callback, then either asks for fine-location permission or checks GPS before
 * requesting updates. When GPS is off, a settings dialog is shown and the listener receives a null
 * location. gpsReceiver repeats that path whenever providers change. Several methods cast context
 * to BaseActivity, so the instance expects that activity as its context.
 */
package com.talvarex.utils.location

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Html
import android.text.Spanned
import android.util.Log

import androidx.annotation.RequiresApi
import androidx.annotation.WorkerThread
import androidx.fragment.app.FragmentActivity

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.places.Places
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.talvarex.MyApp
import com.talvarex.R
import com.talvarex.utils.display.ScreenUtil
import com.talvarex.utils.display.dialogs.LocationSettingsDialog
import com.talvarex.utils.permissions.IHandlePermissions
import com.talvarex.utils.permissions.PermissionUtils
import com.talvarex.views.architecture.BaseActivity
import com.talvarex.views.qibla.ILocationUpdateListener

import java.io.IOException

class LocationUtils(val context: Context, iHandlePermissions: IHandlePermissions, val iLocationUpdateListener: ILocationUpdateListener) : GoogleApiClient.OnConnectionFailedListener {

    companion object {

        private lateinit var alert: AlertDialog

        /**
         * Makes a blocking Geocoder lookup for up to five results and returns a non-null locality
         * from them. It returns an empty string when there are no results or none has a locality,
         * and a localized invalid-name string when the lookup throws IOException.
         */
        @WorkerThread
        fun getAddressFromLatLng(latLng: LatLng): String {

            try {
                val geocoder = Geocoder(MyApp.context)
                var addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 5)

                var currentPlace = ""

                if (addresses.isNotEmpty()) {
                    currentPlace = addresses[0].locality ?: ""
                    var i = 0
                    // Fall back to the other results until one has a locality
                    while (currentPlace.isEmpty() && i < addresses.size) {
                        currentPlace = addresses[i].locality ?: ""
                        i += 1
                    }
                }
                return currentPlace
            } catch (e: IOException) {
                e.printStackTrace()
                return MyApp.context.getString(R.string.invalid_place_name)
            }
        }

        fun calculateDistanceBetweenTwoPoints(startPoint: LatLng, endPoint: LatLng): Double {
            val oSrc = Location("Start_Location")
            val oDest = Location("End_Location")

            oSrc.latitude = startPoint.latitude
            oSrc.longitude = startPoint.longitude

            oDest.latitude = endPoint.latitude
            oDest.longitude = endPoint.longitude

            // distanceTo returns metres as a Float, so 2500 m becomes 2.5 km. The provider names
            // given to Location are only labels.
            return oSrc.distanceTo(oDest).toDouble() / 1000 // In KM
        }

        /**
         * A null position adds nothing and returns null. Otherwise the marker uses the bitmap that
         * ScreenUtil.getBitmap builds from the resource id.
         */
        fun addCustomMarker(googleMap: GoogleMap, latLng: LatLng?, icon: Int): Marker? {
            if(latLng != null)
                return googleMap.addMarker(MarkerOptions()
                        .position(latLng)
                        .icon(ScreenUtil.getBitmap(icon)))
            return null
        }

        val PLACE_AUTOCOMPLETE_REQUEST_CODE:Int = 2

    }

    private val permissionUtils = PermissionUtils(context, iHandlePermissions)
    private val locationManager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * curMapTypeIndex is fixed at 1, so animateCameraToPosition always applies MAP_TYPE_NORMAL.
     */
    private val MAP_TYPES = intArrayOf(GoogleMap.MAP_TYPE_SATELLITE, GoogleMap.MAP_TYPE_NORMAL, GoogleMap.MAP_TYPE_HYBRID, GoogleMap.MAP_TYPE_TERRAIN, GoogleMap.MAP_TYPE_NONE)
    private val curMapTypeIndex = 1

    /**
     * Created by initGoogleApiClient. Both methods that use it check isInitialized before touching
     * it.
     */
    internal lateinit var googleApiClient: GoogleApiClient
    private var locationSettingsDialog: LocationSettingsDialog ?= null
    /**
     * A non-null value means updates have been requested through this client. stopLocationUpdates
     * relies on that and resets it to null.
     */
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Assigned in initLocationProvider before any client is stored, so stopLocationUpdates only
     * reads it after it is set.
     */
    private lateinit var mLocationCallback: LocationCallback

    @RequiresApi(Build.VERSION_CODES.M)
    fun initLocationProvider() {
        // Updates already running are removed first, or their callback would outlive the client.
        stopLocationUpdates()
        this.mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        // Results are forwarded only while a client is stored, so results arriving after
        // stopLocationUpdates cleared it are dropped.
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                if (mFusedLocationClient != null && locationResult != null)
                    iLocationUpdateListener.onLocationRecieved(locationResult.lastLocation)
            }
        }
    // On API 23 and above, a missing fine-location permission leads to a permission request, and
    // no updates are requested in this call.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
        if(permissionUtils.checkFineLocationPermission()) {
            requestLocationWithGpsCheck()
        }else{
            permissionUtils.requestFineLocationPermission()
        }

    }else{
        requestLocationWithGpsCheck()
    }
    }

    /**
     * Clearing the client makes a second call a no-op.
     */
    fun stopLocationUpdates() {
        if(mFusedLocationClient != null) {
            mFusedLocationClient!!.removeLocationUpdates(mLocationCallback)
            mFusedLocationClient = null
        }
    }

    /**
     * Asks for high-accuracy fixes every 10 s and accepts them as often as every 5 s.
     */
    private fun getLocationRequest(): LocationRequest {
        return LocationRequest()
                .setInterval(10000L)
                .setFastestInterval(5000L)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
    }

    fun showLocationSettingsDialog(){

        // Returns early while the dialog is visible, so repeated GPS-off events don't stack
        // dialogs. The dialog instance is also reused across calls.
        if (locationSettingsDialog?.isVisible == true) return

        try {
            if (locationSettingsDialog == null)
                locationSettingsDialog = LocationSettingsDialog()
            // If context is not a BaseActivity, the cast throws. The exception is caught and
            // logged, and the method still goes on to notify the listener.
            locationSettingsDialog?.show((context as BaseActivity).supportFragmentManager)

        } catch (e: Exception) {
            Log.i("Illegal_exception", e.message)
        }
        // The listener gets a null location after every show attempt, whether or not the dialog
        // appeared.
        iLocationUpdateListener.onLocationRecieved(null)
    }

    val gpsReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        @RequiresApi(Build.VERSION_CODES.M)
        override fun onReceive(context: Context, intent: Intent) {
            // An intent without an action throws here instead of being ignored.
            val action: String = intent.action ?: throw NullPointerException()
            // The dots in the pattern are regex wildcards, but the real provider-changed action
            // string still matches itself.
            if (action.matches("android.location.PROVIDERS_CHANGED".toRegex())) {
                // GPS turning off shows the settings dialog. GPS turning on restarts the whole
                // provider setup, including the permission check.
                if (!isGpsEnabled()) {
                 showLocationSettingsDialog()
                } else {
                    initLocationProvider()
                }
            }
        }
    }

    fun isGpsEnabled(): Boolean {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun animateCameraToPosition(latLng: LatLng, googleMap: GoogleMap) {
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                CameraPosition.builder().target(latLng).zoom(13f).bearing(0f).build()), null)
        googleMap.mapType = MAP_TYPES[curMapTypeIndex]
        googleMap.isTrafficEnabled = false
    }

    fun initGoogleApiClient() {
        try {
            // Skipping a client that is already connecting or connected avoids building a second
            // auto-managed client for the same activity.
            if (this::googleApiClient.isInitialized && (googleApiClient.isConnecting || googleApiClient.isConnected)) {
                return
            } else {
                // enableAutoManage ties the client to the activity's lifecycle and routes
                // connection failures to onConnectionFailed. A failed cast or a build error is
                // caught below.
                this.googleApiClient = GoogleApiClient.Builder(context as BaseActivity).addApi(Places.GEO_DATA_API).addApi(Places.PLACE_DETECTION_API).enableAutoManage(context as FragmentActivity, this).build()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("GApiClientException", Unit.toString())
        }

    }

    /**
     * Disconnects and then releases auto-management, so the activity can later build a new client
     * through initGoogleApiClient.
     */
    fun stopGoogleApiClient() {
        if (this::googleApiClient.isInitialized) {
            this.googleApiClient.disconnect()
            googleApiClient.stopAutoManage((context as BaseActivity))
        }
    }

    fun showManualLocationPermissionDialog() {
        var result: Spanned? = null
        // The flagged fromHtml overload exists only from API 24, so older versions use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(context.resources.getString(R.string.location_permission_denied), Html.FROM_HTML_MODE_COMPACT)
        } else {
            result = Html.fromHtml(context.resources.getString(R.string.location_permission_denied))
        }

        val builder = AlertDialog.Builder(context)
        builder.setMessage(result)
         .setCancelable(true)
         .setNeutralButton(android.R.string.ok, { dialog, id ->
             dialog.cancel()
         })

         .setPositiveButton("Go to settings", { dialog, id ->
             dialog.dismiss()
             // Opens this app's details page in system settings, where the user can grant the
             // location permission by hand.
             val intent = Intent()
                 intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
             val uri = Uri.fromParts("package", context.packageName, null)
             intent.data = uri
             context.startActivity(intent)
         })
        // alert lives in the companion object, so it holds only the most recently created dialog
        // across instances.
        alert = builder.create()
        if (!alert.isShowing) alert.show()
    }

    /**
     * Callers reach this method either after the fine-location permission check passed or below
     * API 23.
     */
    @SuppressLint("MissingPermission")
    private fun requestLocationWithGpsCheck() {
        if(isGpsEnabled()) {
            iLocationUpdateListener.onLocationRequest(true)
            // The !! relies on initLocationProvider having stored a client just before this call.
            // onLocationRequest(true) is sent before the request is made.
            mFusedLocationClient!!.requestLocationUpdates(getLocationRequest(), mLocationCallback, null)
        } else {
            showLocationSettingsDialog()
        }
    }

    /**
     * Connection failures are received here but not handled.
     */
    override fun onConnectionFailed(p0: ConnectionResult) {
    }


}
