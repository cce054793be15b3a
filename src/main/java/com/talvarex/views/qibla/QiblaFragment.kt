/*
 * Turns an arrow so that it points toward the Kaaba, and marks when the device faces that way. A
 * location fix from LocationUtils is turned once into a great-circle bearing stored in
 * kiblatDerajat. QiblaCompass then reports the heading through onNewAzimuth, and the arrow is
 * rotated by the bearing minus the heading. When the heading comes within 5 degrees of the
 * bearing, the background and tint switch and the device vibrates. The compass and locationUtils
 * are lateinit and set in initUI, so onResume and onPause assume initUI has already run.
 */
package com.talvarex.views.qibla

import android.Manifest
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.talvarex.R
import com.talvarex.databinding.FragmentQiblaBinding
import com.talvarex.utils.Utils
import com.talvarex.utils.location.LocationUtils
import com.talvarex.utils.permissions.IHandlePermissions
import com.talvarex.utils.permissions.PermissionUtils
import com.talvarex.views.architecture.BaseActivity
import com.talvarex.views.architecture.BaseToolbarFragment
import com.valdesekamdem.library.mdtoast.MDToast
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class QiblaFragment :
    BaseToolbarFragment<QiblaViewModel, FragmentQiblaBinding>(),
    IHandlePermissions,
    ICompassListener,
    ILocationUpdateListener {

    private lateinit var compass: QiblaCompass

    // Qibla degree starts at north
    private var currentAzimuth = 0f
    /**
     * Bearing to the Kaaba in degrees clockwise from north, in the range [0, 360). It stays 0
     * until a fix is processed, and onLocationRecieved treats any value above 0.0001 as already
     * computed.
     */
    private var kiblatDerajat = 0f
    /**
     * Becomes true once a non-null fix is handled. It is reset to false each time the location
     * provider is restarted, so that the next fix is processed.
     */
    private var isLocationRecieved = false
    private lateinit var locationUtils: LocationUtils
    private lateinit var binding: FragmentQiblaBinding

    override fun getLayoutId() = R.layout.fragment_qibla
    override fun receiveArguments() {}
    override fun getTitle() = getString(R.string.qibla_finder)
    override fun getViewModel() = ViewModelProviders.of(this)[QiblaViewModel::class.java]

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initUI(viewModel: QiblaViewModel, binding: FragmentQiblaBinding) {
        this.binding = binding
        locationUtils = LocationUtils(activity!!, this, this)
        locationUtils.initLocationProvider()
        setupCompass()
    }

    override fun askPermission(permissions: Array<String>, requestCode: Int) {
        requestPermissions(permissions, requestCode)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            PermissionUtils.REQUEST_CODE_FINE_LOCATION_PERMISSIONS -> {
                val size = permissions.size
                // Each entry in the results is handled on its own. A grant restarts the provider
                // and clears the flag, so the next fix is used.
                for (i in (0 until size)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        locationUtils.initLocationProvider()
                        isLocationRecieved = false
                    } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        // user rejected the permission
                        val showRational: Boolean =
                            ActivityCompat.shouldShowRequestPermissionRationale(
                                context as BaseActivity,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            )
                        // A false rationale after a denial means the system dialog will not appear
                        // again, so the manual settings dialog is offered instead of a toast.
                        if (!showRational) {
                            //execute when 'never Ask Again' tick and permission dialog not show
                            locationUtils.showManualLocationPermissionDialog()
                        } else {
                            MDToast.makeText(
                                activity,
                                resources.getString(R.string.toast_permission_required),
                                MDToast.LENGTH_LONG,
                                MDToast.TYPE_ERROR
                            ).show()
                        }
                    }
                }
            }
            else ->
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onNewAzimuth(azimuth: Float) {
        adjustArrowQiblat(azimuth)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun setupCompass() {
        compass = QiblaCompass(activity!!)
        // Consider the object will implement it
        compass.iCompassListener = this
    }

    override fun onPause() {
        super.onPause()
        // Undoes exactly what onResume registers, so the sensors, location updates and GPS
        // receiver are only active while the fragment is resumed.
        compass.unRegisterSensorListeners()
        locationUtils.stopLocationUpdates()
        context!!.unregisterReceiver(locationUtils.gpsReceiver)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onResume() {
        super.onResume()
        // Runs on every resume because registerSensorListeners needs the sensorManager that
        // initSensors assigns.
        compass.initSensors()
        compass.registerSensorListeners()
        context!!.registerReceiver(
            locationUtils.gpsReceiver,
            IntentFilter("android.location.PROVIDERS_CHANGED")
        )
        // The provider is restarted only when GPS is on and fine location is granted. Otherwise
        // updateUI(false) returns a green indicator to white.
        if(locationUtils.isGpsEnabled() && PermissionUtils(activity!!).checkFineLocationPermission()) {
            locationUtils.initLocationProvider()
            isLocationRecieved = false
        } else updateUI(false)
    }

    private fun adjustGambarDial(azimuth: Float) {
        val animation = RotateAnimation(
            -currentAzimuth,
            -azimuth,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        currentAzimuth = azimuth
        animation.duration = 100
        animation.repeatCount = 0
        animation.fillAfter = true
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun adjustArrowQiblat(azimuth: Float) {
        // The arrow's angle on screen is the bearing minus the heading, pivoted at the view's
        // centre. For example, with a bearing of 295, a previous heading of 0 and a new heading of
        // 10, the arrow rotates from 295 to 285.
        val animation = RotateAnimation(
            kiblatDerajat - currentAzimuth,
            kiblatDerajat - azimuth,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        // The heading is kept so that the next animation starts where this one ends. fillAfter
        // holds the view at that end angle between updates.
        currentAzimuth = azimuth
        animation.duration = 10
        animation.repeatCount = 0
        animation.fillAfter = true
        view!!.findViewById<AppCompatImageView>(R.id.ivDirection).startAnimation(animation)
        // Counts as matching only when GPS is on, permission is granted and the heading lies
        // within 5 degrees of the bearing, inclusive. For a bearing of 295, that means headings
        // from 290 to 300.
        updateUI(locationUtils.isGpsEnabled() && PermissionUtils(context!!).checkFineLocationPermission() && (azimuth>=kiblatDerajat-5 && azimuth <=kiblatDerajat+5))
    }

    override fun onLocationRequest(isRequestSent: Boolean) {
    }

    override fun onLocationRecieved(location: Location?) {
        // After one fix has been handled, any further callbacks only stop the updates.
        if (isLocationRecieved) {
            locationUtils.stopLocationUpdates()
            return
        }
        if (location != null) {
            isLocationRecieved = true
            // Reached on a fix after a provider restart. The earlier bearing is kept and not
            // recomputed, and the arrow is shown.
            if (kiblatDerajat>0.0001) {
                binding.ivDirection.visibility = View.VISIBLE
                return
            }
            val lat = location.latitude
            val long = location.longitude
            // A fix within 0.001 degrees of (0, 0) is rejected. isLocationRecieved is already true
            // here, so later callbacks stop the updates until the next restart.
            if(abs(lat)<0.001 && abs(long) <0.001) {
                MDToast.makeText(context, resources.getString(R.string.invalid_location), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show()
                return
            }
            // Initial great-circle bearing: atan2(sin Δλ · cos φk, cos φu · sin φk − sin φu · cos
            // φk · cos Δλ), where k is the Kaaba and u is the user.
            val latkiblat = Math.toRadians(21.422487) // kaaba latitude, radian +
            val latuser = Math.toRadians(lat)
            val lonLongitude = Math.toRadians(39.826206 - long) // kaaba longitude minus user longitude
            val y = sin(lonLongitude) * cos(latkiblat)
            val x = cos(latuser) * sin(latkiblat) - sin(latuser) * cos(latkiblat) * cos(lonLongitude)
            var kiblat = Math.toDegrees(atan2(y, x))//hasil kiblat
            // atan2 returns a value from −180 to 180. Adding 360 and taking the remainder maps it
            // into [0, 360); for example, −65 becomes 295.
            kiblat = (kiblat + 360) % 360

            kiblatDerajat = kiblat.toFloat()
            Utils.log("qibla Direction found", kiblatDerajat.toString())
        } else {
            // With a null fix the flag stays false, so the next callback is still processed.
            MDToast.makeText(context, getString(R.string.err_msg_unable_to_get_location), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show()
        }
    }

    /**
     * This function is to notify user when compass is pointing towards kiblat, wheter matching within range of 5 or not
     * and shows indicator to user accordingly including tint of arrow on dial and background color
     * */
    private fun updateUI(isMatching: Boolean) {
            // The background drawable's constantState shows which state is current. The vibration
            // and recolouring therefore happen only on the white-to-green change, and not again on
            // every matching sensor update.
            if (isMatching && view!!.findViewById<AppCompatImageView>(R.id.ivQiblaBackground).drawable.constantState == resources.getDrawable(R.drawable.bg_qibla_white, null).constantState) {
                produceVibration()
                view!!.findViewById<AppCompatImageView>(R.id.ivDirection).imageTintList = ContextCompat.getColorStateList(activity!!, R.color.colorWhite)
                view!!.findViewById<AppCompatImageView>(R.id.ivQiblaBackground).setImageResource(R.drawable.bg_qibla_green)
            } else if (!isMatching && view!!.findViewById<AppCompatImageView>(R.id.ivQiblaBackground).drawable.constantState == resources.getDrawable(R.drawable.bg_qibla_green, null).constantState) {
                view!!.findViewById<AppCompatImageView>(R.id.ivDirection).imageTintList = ContextCompat.getColorStateList(activity!!, R.color.grey_2)
                view!!.findViewById<AppCompatImageView>(R.id.ivQiblaBackground).setImageResource(R.drawable.bg_qibla_white)
            }
    }

    // Vibration will be produced when user pointing towards kiblat within range of 5 degrees
    private fun produceVibration() {
        val vibrator = activity!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // VibrationEffect exists only from API 26. Older versions use vibrate(long) for the same
        // 500 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(500)
        }
    }
}
