/*
 * Lets the user pick a location in one of two ways: manually, through a full-screen city
 * autocomplete, or automatically, by asking LocationUtils for a device fix and sending that fix to
 * FetchAddressIntentService to get an address. A manual pick is saved through the view model and
 * goes straight to DashboardActivity. An automatic pick does so only when the service's answer
 * reaches AddressResultReceiver with a success code. A 30-second CountDownTimer bounds the
 * automatic wait, and the coordinates and flags are shared between the location callbacks, the
 * timer and the receiver. Every unregister of the GPS receiver is guarded by
 * isAutomaticLocationSelected, the same flag that controls its registration.
 */
package com.talvarex.views.location

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.ResultReceiver
import android.util.Log

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProviders

import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.location.places.AutocompleteFilter
import com.google.android.gms.location.places.ui.PlaceAutocomplete
import com.google.android.gms.maps.model.LatLng
import com.talvarex.R
import com.talvarex.databinding.FragmentLocationBinding
import com.talvarex.utils.Constants
import com.talvarex.utils.connectivity.InternetUtil
import com.talvarex.utils.location.LocationUtils
import com.talvarex.utils.permissions.IHandlePermissions
import com.talvarex.utils.permissions.PermissionUtils
import com.talvarex.utils.service.FetchAddressIntentService
import com.talvarex.views.DashboardActivity
import com.talvarex.views.architecture.BaseActivity
import com.talvarex.views.architecture.BaseFragment
import com.talvarex.views.qibla.ILocationUpdateListener
import com.valdesekamdem.library.mdtoast.MDToast

class LocationFragment : BaseFragment<LocationViewModel, FragmentLocationBinding>(), IHandlePermissions,
    ILocationUpdateListener{

    /**
     * Filled from the fix in onLocationRecieved and read later by AddressResultReceiver when
     * saving, since the service result carries only the address text.
     */
    private var userLatitude = 0.0
    private var userLongitude = 0.0
    /**
     * Set by a tap on tvAutomatic and cleared by a tap on tvManually; it decides whether onResume
     * re-registers the GPS receiver and requests a fix, and whether an unregister is attempted.
     */
    private var isAutomaticLocationSelected = false
    private lateinit var locationUtils: LocationUtils
    /**
     * Chooses how a failed address lookup is reported: a blocking dialog when true, a short toast
     * otherwise.
     */
    private var isLaunchedFromSettings = false
    private var timer: CountDownTimer? = null
    /**
     * In milliseconds, so the automatic wait ends after 30 seconds.
     */
    private val locationCheckDuration = 30000
    // Set when onFinish is triggered manually, so the timeout message is not shown
    private var isExplicitOnFinishCall = false

    override fun getLayoutId(): Int = R.layout.fragment_location

    override fun getViewModel(): LocationViewModel =
        ViewModelProviders.of(this).get(LocationViewModel::class.java)

    override fun receiveArguments() {
        // Throws if the fragment was created without an arguments bundle.
        val args = LocationFragmentArgs.fromBundle(arguments!!)
        isLaunchedFromSettings = args.isLaunchedFromSettings
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initUI(viewModel: LocationViewModel, binding: FragmentLocationBinding) {
        // The fragment is passed in both roles it implements, as permission handler and as
        // location listener.
        locationUtils = LocationUtils(activity!!, this, this)
        requireView().findViewById<AppCompatTextView>(R.id.tvManually).setOnClickListener {
            // Unregistering a receiver that is not registered throws, so the call is wrapped and
            // the tap still goes on to open the search.
            try {
                if (isAutomaticLocationSelected) context!!.unregisterReceiver(locationUtils.gpsReceiver)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            isAutomaticLocationSelected = false
            initManualSearch()
            // Stays disabled until onResume enables it again, so the button cannot be used a
            // second time while the autocomplete screen is in front.
            requireView().findViewById<AppCompatTextView>(R.id.tvManually).isEnabled = false
        }
        requireView().findViewById<AppCompatTextView>(R.id.tvAutomatic).setOnClickListener {
            // The fix is later turned into an address by a service, so when offline the tap only
            // shows a toast and nothing is registered.
            if (InternetUtil.isInternetAvailable()) {
                isAutomaticLocationSelected = true

                // Listens for location provider changes, so turning GPS on or off during the wait
                // reaches locationUtils.gpsReceiver.
                context!!.registerReceiver(locationUtils.gpsReceiver,
                    IntentFilter("android.location.PROVIDERS_CHANGED"))
                locationUtils.initLocationProvider()

            } else MDToast.makeText(activity, "The internet connection appears to be offline", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show()
        }
    }

    override fun askPermission(permissions: Array<String>, requestCode: Int) {
        requestPermissions(permissions, requestCode)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            PermissionUtils.REQUEST_CODE_FINE_LOCATION_PERMISSIONS -> {
                // Each requested permission is handled on its own: a grant starts the provider,
                // and a denial chooses between a dialog and a toast.
                for (i in permissions.indices) {
                    when {
                        grantResults[i] == PackageManager.PERMISSION_GRANTED -> locationUtils.initLocationProvider()

                        grantResults[i] == PackageManager.PERMISSION_DENIED -> {
                            // When the system no longer shows a rationale, as after "don't ask
                            // again", the dialog from LocationUtils is shown; otherwise a toast
                            // says the permission is required.
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(this.context as BaseActivity, Manifest.permission.ACCESS_FINE_LOCATION))
                                locationUtils.showManualLocationPermissionDialog()
                            else MDToast.makeText(activity, resources.getString(R.string.toast_permission_required), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show()
                        }
                    }
                }
            }

            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            // Other request codes are ignored here and are not passed to the superclass.
            LocationUtils.PLACE_AUTOCOMPLETE_REQUEST_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {

                        try {
                            // Reads the chosen place from the result intent; its coordinates and
                            // name are saved and the activity is replaced by the dashboard.
                            val place = PlaceAutocomplete.getPlace(context, data)
                            if (place != null) navigateToDashboard(place.latLng.latitude,  place.latLng.longitude, place.name.toString())
                            // Runs after navigation has already been started.
                            Log.d("place_result_ok", "Name: ${place.name} address: ${place.address} % ${place.latLng.latitude} % ${place.latLng.longitude}")
                        } catch (e: NullPointerException) { e.printStackTrace() }

                    }

                    // Only the status message is logged; the user sees no message and stays on
                    // this screen, and a cancelled search falls through every branch.
                    PlaceAutocomplete.RESULT_ERROR -> {
                        try {
                            val status = PlaceAutocomplete.getStatus(context, data);
                            Log.d("place_result_error", status.statusMessage)
                        } catch (e: NullPointerException) { e.printStackTrace() }
                    }
                }
            }
        }
    }

    override fun onLocationRecieved(location: Location?) {
        if (location != null) {
            // Set before onFinish is called by hand, so the timer's timeout reset and toast are
            // skipped.
            isExplicitOnFinishCall = true
            timer!!.cancel()
            timer!!.onFinish()
            userLatitude = location.latitude
            userLongitude = location.longitude
            // The address text starts empty; the service looks it up and answers through
            // AddressResultReceiver.
            startIntentService(UserLocationDto(userLatitude, userLongitude, ""))
            // Only one fix is needed, so updates stop here.
            locationUtils.stopLocationUpdates()
            if (isAutomaticLocationSelected) context!!.unregisterReceiver(locationUtils.gpsReceiver)
            if (timer != null) {
                isExplicitOnFinishCall = true
                timer!!.cancel()
                timer!!.onFinish()
                requireView().findViewById<AppCompatTextView>(R.id.tvAutomatic).isEnabled = true
            }
        } else {
            // Shows the same error as a timeout, but the timer is left running, so its own timeout
            // can still fire later.
            MDToast.makeText(activity, resources.getString(R.string.err_msg_unable_to_get_location), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show()
            isExplicitOnFinishCall = false
        }
    }

    override fun onLocationRequest(isRequestSent: Boolean) {
        // When the request was not sent, neither the timer nor the progress is started.
        if (isRequestSent) {
            startTimer()
            startProgress(requireView().findViewById<AppCompatTextView>(R.id.tvAutomatic), requireView().findViewById(R.id.pbAutomatic))
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            // Ends the wait when the screen is hidden; the explicit flag keeps the timeout toast
            // from appearing, and the try catches a failed unregister.
            locationUtils.stopLocationUpdates()
            if (isAutomaticLocationSelected) context!!.unregisterReceiver(locationUtils.gpsReceiver)
            if (timer != null) {
                isExplicitOnFinishCall = true
                timer!!.cancel()
                timer!!.onFinish()
                requireView().findViewById<AppCompatTextView>(R.id.tvAutomatic).isEnabled = true
            }

        } catch (e: Exception) { e.printStackTrace() }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onResume() {
        super.onResume()
        requireView().findViewById<AppCompatTextView>(R.id.tvManually).isEnabled = true
        // Reverses onPause: the receiver is registered again, and a new fix is requested only if
        // GPS is on and fine location is granted.
        if ( isAutomaticLocationSelected) context!!.registerReceiver(locationUtils.gpsReceiver, IntentFilter("android.location.PROVIDERS_CHANGED"))
        if (isAutomaticLocationSelected) if (locationUtils.isGpsEnabled() && PermissionUtils(activity!!).checkFineLocationPermission()) locationUtils.initLocationProvider()
    }

    private fun initManualSearch() {
        try {
            // Limits suggestions to cities.
            val filter = AutocompleteFilter.Builder().setTypeFilter(AutocompleteFilter.TYPE_FILTER_CITIES).build()
            startActivityForResult(PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                .setFilter(filter).build(activity!!), LocationUtils.PLACE_AUTOCOMPLETE_REQUEST_CODE)
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
        }
    }

    /**
     * Used after the address service succeeds, when the caller has already saved the location.
     */
    private fun navigateToDashboard() {
        activity!!.finish()
        activity!!.startActivity(Intent(activity, DashboardActivity::class.java))
    }

    private fun navigateToDashboard(latitude: Double, longitude: Double, placeName: String) {
        // Saves first, then replaces the current activity with DashboardActivity.
        getViewModel().saveUserLocation(latitude, longitude, placeName)
        activity!!.finish()
        activity!!.startActivity(Intent(activity, DashboardActivity::class.java))
    }


    private fun startTimer() {
        // A new wait shows its own timeout, whatever an earlier pause or fix set
        isExplicitOnFinishCall = false
        // Disabled for the length of the wait. The timeout path in onFinish enables it again, and
        // so do the explicit paths in onLocationRecieved and onPause.
        requireView().findViewById<AppCompatTextView>(R.id.tvAutomatic).isEnabled = false
        // Ticks once per second, but onTick is empty. With 30000 ms, onFinish runs after 30 s
        // unless cancel is called first.
        timer = object : CountDownTimer(locationCheckDuration.toLong(), 1000L) {
            override fun onFinish() {
                // On a real timeout, the button, its label and the progress are reset and an error
                // toast is shown.
                if (!isExplicitOnFinishCall) {
                    requireView().findViewById<AppCompatTextView>(R.id.tvAutomatic).isEnabled = true
                    stopProgress(requireView().findViewById<AppCompatTextView>(R.id.tvAutomatic), requireView().findViewById(R.id.pbAutomatic))
                    requireView().findViewById<AppCompatTextView>(R.id.tvAutomatic).text = getString(R.string.automatic)
                    MDToast.makeText(activity,
                        resources.getString(R.string.err_msg_unable_to_get_location), MDToast.LENGTH_LONG,
                        MDToast.TYPE_ERROR).show()
                }
            }

            override fun onTick(p0: Long) { }
        }
        timer!!.start()

    }

    private fun startIntentService(userLocationObj: UserLocationDto) {
        // Handler() binds to the looper of the creating thread, so onReceiveResult is posted to
        // that thread.
        val mResultReceiver = AddressResultReceiver(Handler())
        val intent = Intent(activity!!, FetchAddressIntentService::class.java)
        intent.putExtra(Constants.RECEIVER, mResultReceiver)
        // The service gets the receiver and a LatLng under the keys from Constants.
        intent.putExtra(Constants.LOCATION_DATA_EXTRA, LatLng(userLocationObj.latitude, userLocationObj.longitude))
        activity!!.startService(intent)
    }

    private fun showAlertDialog(message: String) {
        val builder = AlertDialog.Builder(activity!!)
        builder.apply {
            setMessage(message)
            // Not cancelable, so only the OK button closes it.
            setCancelable(false)
            setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
        }
        builder.show()
    }

    /**
     * Inner, so it can read the coordinates and flags of the fragment. A result arriving after the
     * user left the screen (its view gone) is dropped.
     */
    inner class AddressResultReceiver(handler: Handler) : ResultReceiver(handler) {

        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            if (view == null) return
            // Progress and label are reset for every result before the code is examined.
            stopProgress(requireView().findViewById<AppCompatTextView>(R.id.tvAutomatic), requireView().findViewById(R.id.pbAutomatic))
            requireView().findViewById<AppCompatTextView>(R.id.tvAutomatic).text = getString(R.string.automatic)

            // A missing bundle or key gives an empty string, which is then saved as the place name
            // or shown as the message.
            val mAddressOutput = resultData?.getString(Constants.RESULT_DATA_KEY) ?: ""
            // Success pairs the coordinates stored when the fix arrived with the returned address,
            // then leaves for the dashboard; codes other than these two only reset the button.
            if (resultCode == Constants.SUCCESS_RESULT) {
                getViewModel().saveUserLocation(userLatitude, userLongitude, mAddressOutput)
                navigateToDashboard()
            }
            if (resultCode == Constants.FAILURE_RESULT) {
                if (isLaunchedFromSettings) showAlertDialog(mAddressOutput)
                else MDToast.makeText(activity!!, mAddressOutput, MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show()
            }
        }
    }
}
