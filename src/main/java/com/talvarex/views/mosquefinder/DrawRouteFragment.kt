/*
 * Shows a driving route on a Google map from the device's current location to a selected place.
 * The target's coordinates come from the navigation arguments. The map is loaded asynchronously,
 * and onMapReady starts the location provider. The first location fix triggers a Directions
 * request, and onDirectionSuccess draws the marker and polyline and fills the header. A
 * connectivity receiver registered in onResume redraws the route when the network comes back.
 * Receivers and location updates are started in onResume and released in onPause, so the two must
 * stay paired.
 */
package com.talvarex.views.mosquefinder

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.akexorcist.googledirection.DirectionCallback
import com.akexorcist.googledirection.GoogleDirection
import com.akexorcist.googledirection.constant.TransportMode
import com.akexorcist.googledirection.model.Direction
import com.akexorcist.googledirection.model.Route
import com.akexorcist.googledirection.util.DirectionConverter
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.talvarex.R
import com.talvarex.databinding.FragmentDrawRouteBinding
import com.talvarex.models.nearbyplaces.PlaceDetailDto
import com.talvarex.utils.connectivity.InternetUtil
import com.talvarex.utils.display.ScreenUtil
import com.talvarex.utils.location.LocationUtils
import com.talvarex.utils.permissions.IHandlePermissions
import com.talvarex.utils.permissions.PermissionUtils
import com.talvarex.utils.receivers.ConnectivityReceiver
import com.talvarex.utils.receivers.OnInternetConnection
import com.talvarex.views.architecture.BaseToolbarFragment
import com.talvarex.views.qibla.ILocationUpdateListener
import com.valdesekamdem.library.mdtoast.MDToast

class DrawRouteFragment : BaseToolbarFragment<DrawRouteViewModel, FragmentDrawRouteBinding>(), OnMapReadyCallback,
    IHandlePermissions, ILocationUpdateListener, DirectionCallback, OnInternetConnection {


    private lateinit var binding: FragmentDrawRouteBinding
    private var currentLocation: Location? = null
    private var currentLatLng: LatLng? = null
    private var selectedPlaceLatLng: LatLng? = null
    /**
     * Set in receiveArguments before initUI runs, and read again for the mosque name once the
     * route arrives.
     */
    private lateinit var placeDetailDto: PlaceDetailDto
    lateinit var googleMap: GoogleMap
    private lateinit var locationUtils: LocationUtils
    /**
     * Latches after the first non-null fix, so later location updates neither move the route nor
     * request new directions.
     */
    private var isLocationReceived: Boolean = false
    lateinit var connectivityReceiver: ConnectivityReceiver

    override fun getTitle(): String {
        return getString(R.string.mosque_finder)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_draw_route
    }

    override fun getViewModel(): DrawRouteViewModel {
        // Scoped to this fragment, so the view model lives as long as the fragment rather than the
        // activity.
        return ViewModelProviders.of(this).get(DrawRouteViewModel::class.java)
    }

    override fun receiveArguments() {
        placeDetailDto = DrawRouteFragmentArgs.fromBundle(arguments).placeDetailDto
        // Throws if the place has no geometry or location, because every later step needs the
        // destination.
        selectedPlaceLatLng = LatLng(placeDetailDto.geometryDto!!.locationsDto!!.latitude, placeDetailDto.geometryDto!!.locationsDto!!.longitude)
    }

    override fun initUI(viewModel: DrawRouteViewModel, binding: FragmentDrawRouteBinding) {
        this.binding = binding
        // The fragment acts as both the permission handler and the location listener, so results
        // come back to askPermission and onLocationRecieved.
        locationUtils = LocationUtils(activity!!, this, this)
        initMaps()
        view!!.findViewById<AppCompatImageView>(R.id.ivNavigate).setOnClickListener {
            // No route can be launched before the current location is known
            if (currentLatLng == null) return@setOnClickListener
            launchGoogleMapsApp(currentLatLng!!.latitude,currentLatLng!!.longitude,selectedPlaceLatLng!!.latitude, selectedPlaceLatLng!!.longitude)
        }
    }

    @SuppressLint("MissingPermission")
    override fun onLocationRecieved(location: Location?) {
        // A fix taken while offline is still stored; internetConnectionSuccessful then draws the
        // route from currentLatLng once the network returns.
        if (location != null && !isLocationReceived) {
            isLocationReceived = true
            googleMap.isMyLocationEnabled = true
            currentLocation = location
            this.currentLatLng = LatLng(currentLocation!!.latitude, currentLocation!!.longitude)
            if (!InternetUtil.isInternetAvailable()) {
                return
            }
            drawRoute(currentLatLng!!, selectedPlaceLatLng!!)
        }
    }

    override fun onLocationRequest(isRequestSent: Boolean) {
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun internetConnectionSuccessful() {
        if (currentLatLng != null) {
            drawRoute(currentLatLng!!, selectedPlaceLatLng!!)
        } else {
            // With no fix yet, the provider is only restarted when GPS is on and fine location is
            // granted, so nothing is requested that would fail.
            if(locationUtils.isGpsEnabled() && PermissionUtils(activity!!).checkFineLocationPermission()) {
                setLocationEnabled()
            }
        }

    }

    override fun internetConnectionFailed() {
        // Shown each time the connectivity receiver reports no connection.
        MDToast.makeText(context, getString(R.string.msg_enable_internet_connection), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show()
    }

    private fun initMaps() {
        val mapFragment =
            (childFragmentManager.findFragmentById(R.id.routeMap) as SupportMapFragment)
        mapFragment.getMapAsync(this)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onResume() {
        super.onResume()
        locationUtils.initGoogleApiClient()
        // Receives GPS provider on/off changes while resumed and is unregistered in onPause to
        // keep the two calls balanced.
        context!!.registerReceiver(
            locationUtils.gpsReceiver,
            IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        )
        // A new receiver is created on every resume, which replaces the one onPause unregistered.
        registerConnectivityBroadcast()
        // Asking for the map again triggers onMapReady, which starts the location provider after
        // returning with GPS and permission already enabled.
        if ((locationUtils.isGpsEnabled() && PermissionUtils(activity!!).checkFineLocationPermission()))
            initMaps()

    }

    override fun onPause() {
        super.onPause()

        locationUtils.stopGoogleApiClient()
        locationUtils.stopLocationUpdates()
        context!!.unregisterReceiver(locationUtils.gpsReceiver)
        try {
            // The check covers a pause before any resume registered the receiver; the catch
            // absorbs the error thrown when unregistering a receiver that is not registered.
            if (this::connectivityReceiver.isInitialized)
                activity!!.unregisterReceiver(connectivityReceiver)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            PermissionUtils.REQUEST_CODE_FINE_LOCATION_PERMISSIONS -> {

                // Results are handled per permission, so two granted entries call
                // setLocationEnabled twice and each denied entry shows its own toast.
                for (index in permissions.indices) {
                    if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                        setLocationEnabled()
                    } else if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                        MDToast.makeText(
                            activity,
                            this.resources.getString(R.string.toast_permission_required),
                            MDToast.LENGTH_LONG, MDToast.TYPE_ERROR
                        ).show()
                    }
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun askPermission(permissions: Array<String>, requestCode: Int) {
        this@DrawRouteFragment.requestPermissions(permissions, requestCode)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onMapReady(map: GoogleMap?) {
        googleMap = map!!
        // The built-in location button is turned off; the blue location dot is enabled only after
        // the first fix in onLocationRecieved.
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        setLocationEnabled()
        googleMap.isTrafficEnabled = true
    }

    override fun onDirectionSuccess(direction: Direction?, rawBody: String?) {
        // The Directions reply arrives asynchronously, so it is dropped if the fragment has been
        // detached and has no view or activity.
        if(isAdded) {
            if (direction!!.isOK) {
                view!!.findViewById<ConstraintLayout>(R.id.clHeader).visibility = View.VISIBLE
                // Only the first route and its first leg are used, which is enough for a single
                // origin and destination with no waypoints.
                view!!.findViewById<TextView>(R.id.tvDistance).text = direction.routeList[0].legList[0].distance.text
                view!!.findViewById<TextView>(R.id.tvTime).text = direction.routeList[0].legList[0].duration.text
                view!!.findViewById<TextView>(R.id.tvMosqueName).text = placeDetailDto.name
                val route = direction.routeList[0]
                // A route asked again (on resume or reconnection) replaces the one drawn before.
                googleMap.clear()
                // The destination marker is added back after clear, which removed it along with
                // the old polyline.
                googleMap.addMarker(MarkerOptions().position(selectedPlaceLatLng!!).icon(ScreenUtil.getBitmap(R.drawable.ic_pin_green)))
                val directionPositionList = route.legList[0].directionPoint
                // The polyline is 5 wide and uses the dodger_blue colour, built from the leg's
                // decoded points.
                googleMap.addPolyline(DirectionConverter.createPolyline(activity, directionPositionList, 5, ContextCompat.getColor(activity!!, R.color.dodger_blue)))
                setCameraWithCoordinationBounds(route)
            } else {
                view!!.findViewById<ConstraintLayout>(R.id.clHeader).visibility = View.GONE
                MDToast.makeText(activity, direction.errorMessage, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show()
            }
        }
    }

    override fun onDirectionFailure(t: Throwable?) {
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun setLocationEnabled() {
        // Permission results can arrive before onMapReady, so the provider is started only once
        // the map exists; onMapReady calls this again later.
        if (this::googleMap.isInitialized) {
            googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL

            locationUtils.initLocationProvider()
        }
    }

    private fun drawRoute(startPoint: LatLng, endPoint: LatLng) {
        // Uses driving mode and the client key from resources, and results come back through
        // onDirectionSuccess or onDirectionFailure on this fragment.
        GoogleDirection.withServerKey(resources.getString(R.string.googel_api_key_client))
            .from(startPoint)
            .to(endPoint)
            .transitMode(TransportMode.DRIVING)
            .execute(this)
    }

    private fun setCameraWithCoordinationBounds(route: Route) {
        val southwest = route.bound.southwestCoordination.coordination
        val northeast = route.bound.northeastCoordination.coordination
        val bounds = LatLngBounds(southwest, northeast)
        // The camera fits the route's bounding box with 100 pixels of padding, so both ends of the
        // route stay visible.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
    }
    private fun launchGoogleMapsApp(startLat: Double, startLng: Double, endLat: Double, endLng: Double) {
        // The doubles are joined with Kotlin's toString. For example, (24.86, 67.0) to (24.9,
        // 67.1) becomes saddr=24.86,67.0&daddr=24.9,67.1.
        val gmmIntentUri = "http://maps.google.com/maps?saddr="+startLat+","+startLng+"&daddr="+endLat+","+endLng
        // ACTION_VIEW with a web URI lets any app that can handle the link open it, such as a maps
        // app or a browser.
        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(gmmIntentUri))
        startActivity(mapIntent)
    }

    private fun registerConnectivityBroadcast() {
        connectivityReceiver = ConnectivityReceiver(this)
        // The receiver calls back into internetConnectionSuccessful or internetConnectionFailed on
        // this fragment.
        activity!!.registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }
}
