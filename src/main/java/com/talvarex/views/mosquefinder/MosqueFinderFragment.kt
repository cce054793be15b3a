/*
 * Shows a map and a list of nearby mosques, both centered on the device's first location fix.
 * initUI builds LocationUtils and requests the map through initMaps. onMapReady stores the map and
 * starts the location provider. The first fix then moves the camera and starts a search. Search
 * results become green markers and a list sorted by distance. Map pin taps and list item clicks
 * share one selection, previousTappedPin, which onPause saves and onResume restores. The GPS and
 * connectivity receivers are registered in onResume and unregistered in onPause, so each resume is
 * paired with one pause.
 */
package com.talvarex.views.mosquefinder

import android.annotation.SuppressLint
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.talvarex.R
import com.talvarex.databinding.FragmentMosqueFinderBinding
import com.talvarex.models.nearbyplaces.PlaceDetailDto
import com.talvarex.models.nearbyplaces.PlacesDto
import com.talvarex.utils.connectivity.InternetUtil
import com.talvarex.utils.location.LocationUtils
import com.talvarex.utils.permissions.IHandlePermissions
import com.talvarex.utils.permissions.PermissionUtils
import com.talvarex.utils.receivers.ConnectivityReceiver
import com.talvarex.utils.receivers.OnInternetConnection
import com.talvarex.views.architecture.BaseToolbarFragment
import com.talvarex.views.qibla.ILocationUpdateListener
import com.valdesekamdem.library.mdtoast.MDToast

/**
 * Use this fragment to find mosques near you. Google maps will be used to find and show you nearby
 * mosques, You can select any of them to draw a route between your current location and the mosque
 * */
class MosqueFinderFragment :
    BaseToolbarFragment<MosqueFinderViewModel, FragmentMosqueFinderBinding>(), OnMapReadyCallback,
    IHandlePermissions, ILocationUpdateListener, OnInternetConnection {

    /**
     * Created in initUI with this fragment as both listener and permission handler. onResume
     * starts its client and onPause stops the client and location updates.
     */
    private lateinit var locationUtils: LocationUtils
    private lateinit var binding: FragmentMosqueFinderBinding
    /**
     * Holds the latest search results sorted by ascending distance. Its indices are the adapter
     * positions, and previousTappedPin indexes into it.
     */
    private var placesDetailDtoList = ArrayList<PlaceDetailDto>()
    /**
     * Copy of previousTappedPin kept across pause and resume; -1 means no saved selection.
     */
    private var savePreviousPinState: Int = -1
    /**
     * Index into placesDetailDtoList of the place shown with a red pin and marked clicked, or -1
     * when nothing is selected.
     */
    private var previousTappedPin: Int = -1

    /**
     * Set in onMapReady. setLocationEnabled checks isInitialized because permission and
     * connectivity callbacks can arrive before the map does.
     */
    private lateinit var googleMap: GoogleMap
    /**
     * Replaced with a new instance on every resume by registerConnectivityBroadcast.
     */
    private lateinit var connectivityReceiver: ConnectivityReceiver
    var currentLocation: Location? = null
    /**
     * Taken from the first fix. It is the origin for distances, the adapter, and the camera reset
     * when a selected pin is tapped again.
     */
    var currentLatLng: LatLng? = null
    var isLocationRecieved = false

    override fun getTitle(): String = getString(R.string.mosque_finder)

    /**
     * ViewModelProviders.of(this) scopes the view model to this fragment, so the repeated
     * getViewModel() call in searchNearbyMosque gets the same instance.
     */
    override fun getViewModel() =
        ViewModelProviders.of(this).get(MosqueFinderViewModel::class.java)

    override fun getLayoutId(): Int = R.layout.fragment_mosque_finder

    override fun initUI(viewModel: MosqueFinderViewModel, binding: FragmentMosqueFinderBinding) {
        this.binding = binding
        locationUtils = LocationUtils(activity!!, this, this)
        // A new view (such as on return from the route screen) has a new, empty map, which the
        // next fix sets up and fills again.
        isLocationRecieved = false
        initMaps()
    }

    override fun receiveArguments() {}

    /**
     * isMyLocationEnabled below needs a granted location permission, and the lint check for it is
     * suppressed here.
     */
    @SuppressLint("MissingPermission")
    override fun onLocationRecieved(location: Location?) {
        // Null locations are ignored and leave isLocationRecieved unchanged, so a later non-null
        // fix still counts as the first.
        location?.let {
            // Only the first fix on a view centers the camera and starts a search. Only initUI
            // resets this flag, so later fixes are ignored.
            if (!isLocationRecieved) {
                isLocationRecieved = true
                googleMap.isMyLocationEnabled = true
                currentLocation = location
                currentLatLng =
                    LatLng(currentLocation!!.latitude, currentLocation!!.longitude)
                locationUtils.animateCameraToPosition(
                    currentLatLng!!,
                    googleMap
                )

                // Without internet no search runs. internetConnectionSuccessful searches later,
                // because currentLatLng is set and the list is still empty.
                if (InternetUtil.isInternetAvailable()) {
                    searchNearbyMosque(currentLatLng!!)
                }
            }
        }
    }

    override fun onLocationRequest(isRequestSent: Boolean) {

    }

    /**
     * Once InternetConnection succeeds call this method to search for near by mosques
     * */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun internetConnectionSuccessful() {
        // Searches only when a fix exists and no results are held yet. Otherwise, when there is no
        // fix yet or results already exist, it restarts the location provider if GPS is on and
        // fine location is granted.
        if (currentLatLng != null && placesDetailDtoList.size == 0) {
            searchNearbyMosque(currentLatLng!!)
        } else {
            if (locationUtils.isGpsEnabled() &&
                PermissionUtils(activity!!).checkFineLocationPermission()
            ) {
                setLocationEnabled()
            }
        }
    }

    /**
     * Once InternetConnection fails call this method to show appropriate error to user
     * */
    override fun internetConnectionFailed() {
        MDToast.makeText(
            context,
            getString(R.string.msg_enable_internet_connection),
            MDToast.LENGTH_SHORT,
            MDToast.TYPE_ERROR
        ).show()
    }

    /**
     * Initialize Google Map and request it asynchronously
     * */
    private fun initMaps() {
        // The cast throws if R.id.map is not a SupportMapFragment. getMapAsync reports back
        // through onMapReady, which can therefore run more than once, since initUI and onResume
        // both call this.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onResume() {
        super.onResume()
        // The registrations here are undone one for one in onPause, so onResume and onPause must
        // stay paired.
        locationUtils.initGoogleApiClient()
        context!!.registerReceiver(
            locationUtils.gpsReceiver,
            IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        )
        registerConnectivityBroadcast()

        // Requests the map again only when GPS is on and permission is held. onMapReady then
        // restarts the location provider.
        if (locationUtils.isGpsEnabled()) {
            if (PermissionUtils(activity!!).checkFineLocationPermission()) {
                initMaps()
            }
        }
        // A resumed fragment that already has results rebuilds the list without searching again.
        if (placesDetailDtoList.size > 0) {
            populateMosquesList()
        }
        // This must follow populateMosquesList, which resets previousTappedPin to -1. For example,
        // a saved value of 2 is restored here after the reset.
        if (savePreviousPinState != -1) {
            previousTappedPin = savePreviousPinState
        }
    }

    override fun onPause() {
        super.onPause()
        // -1 is saved too, so a cleared selection is not restored.
        savePreviousPinState = previousTappedPin
        locationUtils.stopGoogleApiClient()
        locationUtils.stopLocationUpdates()
        // Unregistering a receiver that is not registered throws. The receiver is registered in
        // every onResume.
        context!!.unregisterReceiver(locationUtils.gpsReceiver)
        try {
            // The connectivity receiver may not exist yet, and any failure while unregistering it
            // is only printed.
            if (this::connectivityReceiver.isInitialized) {
                activity!!.unregisterReceiver(connectivityReceiver)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the fine location request is handled here. Each permission result is checked in
        // turn, so several granted entries start the provider several times.
        when (requestCode) {
            PermissionUtils.REQUEST_CODE_FINE_LOCATION_PERMISSIONS -> {
                for (i in permissions.indices) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        setLocationEnabled()
                    } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        MDToast.makeText(
                            activity,
                            resources.getString(R.string.toast_permission_required),
                            MDToast.LENGTH_LONG,
                            MDToast.TYPE_ERROR
                        ).show()
                    }
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun askPermission(permissions: Array<String>, requestCode: Int) {
        // The fragment's own requestPermissions is used so that results reach the
        // onRequestPermissionsResult above.
        requestPermissions(permissions, requestCode)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onMapReady(map: GoogleMap?) {
        // Throws if the map callback delivers null.
        googleMap = map!!
        setLocationEnabled()
        // Returning false keeps the default behavior of moving the camera to the user's location.
        googleMap.setOnMyLocationButtonClickListener {
            false
        }
        googleMap.setOnMarkerClickListener(object : GoogleMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker?): Boolean {
                marker?.let {
                    highlightOnMarkerClick(marker)
                }
                // Returning true consumes the tap, so the map's default handling is skipped and
                // highlightOnMarkerClick alone decides the camera and pins.
                return true
            }

        })
        googleMap.isTrafficEnabled = false
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun setLocationEnabled() {
        // Does nothing until onMapReady has set the map. The permission result or a connectivity
        // change may call this earlier.
        if (this::googleMap.isInitialized) {
            googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
            locationUtils.initLocationProvider()
        }
    }

    /**
     * Search near by mosques around the given longitude and latitude
     * @param latLng current location co-ordinates
     * */
    private fun searchNearbyMosque(latLng: LatLng) {

        // Each call adds an observer tied to this fragment's lifecycle.
        getViewModel().searchNearbyMosques(latLng, null).observe(
            this,
            Observer {
                // Only PlacesDto emissions are acted on; anything else is ignored.
                when (it) {
                    is PlacesDto -> {
                        // Results arriving after the fragment is detached are dropped, since the
                        // map and views would not be usable.
                        if (isAdded) {
                            // Removes every marker, including any red pin, before the new set is
                            // drawn.
                            googleMap.clear()
                            placesDetailDtoList.clear()
                            // The list is replaced by the response's list, which must not be null.
                            placesDetailDtoList = it.placesList!!
                            for ((index, _) in placesDetailDtoList.withIndex()) {
                                val places = LatLng(
                                    placesDetailDtoList[index].geometryDto!!.locationsDto!!.latitude,
                                    placesDetailDtoList[index].geometryDto!!.locationsDto!!.longitude
                                )
                                // Each place's distance from the first fix is stored on the item,
                                // both for sorting and for the adapter.
                                placesDetailDtoList[index].distance =
                                    LocationUtils.calculateDistanceBetweenTwoPoints(
                                        currentLatLng!!,
                                        places
                                    )
                                LocationUtils.addCustomMarker(
                                    googleMap,
                                    places,
                                    R.drawable.ic_pin_green
                                )
                            }

                            // Markers were added before this sort, but marker taps find their
                            // place by coordinates, so the new order does not break matching.
                            placesDetailDtoList.sortWith(Comparator { p0, p1 ->
                                p0.distance.compareTo(p1.distance)
                            })

                            populateMosquesList()
                        }
                    }
                }
            })
    }

    /**
     * Once pin from google map is clicked call this method to highlight pin and remove highlight
     * from pin which previously tapped
     * @param marker is the instance or pin clicked by user
     * */
    private fun highlightOnMarkerClick(marker: Marker) {
        // The red pin and camera move happen before the lookup, so a tap that matches no place
        // still changes the map.
        val tappedPlaceLatLng = LatLng(marker.position.latitude, marker.position.longitude)
        LocationUtils.addCustomMarker(googleMap, tappedPlaceLatLng, R.drawable.ic_pin_red)
        locationUtils.animateCameraToPosition(tappedPlaceLatLng, googleMap)

        // Matches a place by exact equality of latitude and longitude doubles; the first match
        // wins.
        for ((index, _) in placesDetailDtoList.withIndex()) {
            if (marker.position.latitude ==
                placesDetailDtoList[index].geometryDto!!.locationsDto!!.latitude &&
                marker.position.longitude ==
                placesDetailDtoList[index].geometryDto!!.locationsDto!!.longitude
            ) {
                // Tapping the selected pin again clears the selection. For example, with
                // previousTappedPin 3 and a tap on place 3, the camera returns to the user, pin 3
                // turns green, the item is unmarked and the selection becomes -1.
                if (previousTappedPin == index) {
                    locationUtils.animateCameraToPosition(currentLatLng!!, googleMap)
                    LocationUtils.addCustomMarker(
                        googleMap,
                        LatLng(
                            placesDetailDtoList[previousTappedPin].geometryDto!!.locationsDto!!.latitude,
                            placesDetailDtoList[previousTappedPin].geometryDto!!.locationsDto!!.longitude
                        ),
                        R.drawable.ic_pin_green
                    )
                    placesDetailDtoList[previousTappedPin].setPinClicked(false)
                    requireView().findViewById<RecyclerView>(R.id.rcvMosqueDetail).adapter!!.notifyItemChanged(
                        previousTappedPin
                    )
                    previousTappedPin = -1
                    return
                } else if (previousTappedPin != -1 && previousTappedPin != index) {
                    LocationUtils.addCustomMarker(
                        googleMap,
                        LatLng(
                            placesDetailDtoList[previousTappedPin].geometryDto!!.locationsDto!!.latitude,
                            placesDetailDtoList[previousTappedPin].geometryDto!!.locationsDto!!.longitude
                        ),
                        R.drawable.ic_pin_green
                    )
                    placesDetailDtoList[previousTappedPin].setPinClicked(false)
                    requireView().findViewById<RecyclerView>(R.id.rcvMosqueDetail).adapter!!.notifyItemChanged(
                        previousTappedPin
                    )
                }
                previousTappedPin = index
                placesDetailDtoList[index].setPinClicked(true)
                // Scrolls the list so the place selected on the map is visible.
                requireView().findViewById<RecyclerView>(R.id.rcvMosqueDetail)
                    .scrollToPosition(index)
                requireView().findViewById<RecyclerView>(R.id.rcvMosqueDetail).adapter!!.notifyItemChanged(
                    index
                )
                return
            }
        }
    }

    /**
     * Once user click from list of mosque's highlight the place on map & call this method add
     * highlight to pin selected by user and remove highlight from pin which previously tapped
     * @param position list index pin of which an user clicked
     * */
    private fun highlightOnListItemClick(position: Int) {
        // Unlike a marker tap, clicking the selected item again does not clear it. The item is
        // unmarked here and then marked again below, with a green pin then a red pin.
        if (previousTappedPin != -1) {
            LocationUtils.addCustomMarker(
                googleMap,
                LatLng(
                    placesDetailDtoList[previousTappedPin].geometryDto!!.locationsDto!!.latitude,
                    placesDetailDtoList[previousTappedPin].geometryDto!!.locationsDto!!.longitude
                ),
                R.drawable.ic_pin_green
            )
            placesDetailDtoList[previousTappedPin].setPinClicked(false)
            requireView().findViewById<RecyclerView>(R.id.rcvMosqueDetail).adapter!!.notifyItemChanged(
                previousTappedPin
            )
        }

        previousTappedPin = position
        placesDetailDtoList[position].setPinClicked(true)
        val latLng = LatLng(
            placesDetailDtoList[position].geometryDto!!.locationsDto!!.latitude,
            placesDetailDtoList[position].geometryDto!!.locationsDto!!.longitude
        )
        LocationUtils.addCustomMarker(googleMap, latLng, R.drawable.ic_pin_red)
        locationUtils.animateCameraToPosition(latLng, googleMap)
        // previousTappedPin now equals position, so the newly selected row is refreshed.
        requireView().findViewById<RecyclerView>(R.id.rcvMosqueDetail).adapter!!.notifyItemChanged(
            previousTappedPin
        )
    }

    /**
     * Populate RecyclerView with list of places detail
     * */
    private fun populateMosquesList() {
        // A new adapter starts with no selection. onResume restores any saved selection after this
        // runs.
        previousTappedPin = -1
        // currentLatLng must be set. Every caller holds results, and results exist only after a
        // search from a fix.
        val adapter = MosqueAdapter(placesDetailDtoList, currentLatLng!!) { item, position, isRouteBtnClick ->
            if (isRouteBtnClick) {
                // A route button click opens the route screen for that mosque. The highlight below
                // still runs in both cases.
                val action = MosqueFinderFragmentDirections.actionMosqueFinderFragmentToDrawRouteFragment(item)
                // The route button navigates with the clicked place, and the item is still
                // highlighted afterwards.
                findNavController().navigate(action)
            }
            highlightOnListItemClick(position)
        }
        requireView().findViewById<RecyclerView>(R.id.rcvMosqueDetail).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rcvMosqueDetail).visibility = View.VISIBLE
        // One divider per list: resumes and searches come here again with the same list.
        if (requireView().findViewById<RecyclerView>(R.id.rcvMosqueDetail).itemDecorationCount == 0)
            requireView().findViewById<RecyclerView>(R.id.rcvMosqueDetail).addItemDecoration(
                DividerItemDecoration(
                    activity,
                    DividerItemDecoration.VERTICAL
                )
            )
    }

    /**
     * Instantiate connectivityReceiver with this fragment as listener and register it for
     * connectivity change broadcasts
     * **/

    private fun registerConnectivityBroadcast() {
        // A new receiver is made on every resume and the previous one was unregistered in onPause,
        // so only one stays registered.
        connectivityReceiver = ConnectivityReceiver(this)
        activity!!.registerReceiver(
            connectivityReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }
}
