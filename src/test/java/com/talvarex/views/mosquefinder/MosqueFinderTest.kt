/*
 * Robolectric tests of the mosque finder and its route screen inside DashboardActivity. Each test
 * starts a stub server, clears the store, saves a location, grants fine location, enables GPS and
 * builds the dashboard. open then simulates a GPS fix and navigates to the finder through the
 * NavHostFragment. The stub's nearby places appear as list rows, read as "name distance", and as
 * map markers, where the icon resource tells a highlighted (red) pin from a plain (green) one. The
 * map, the location fix and the search all arrive asynchronously, so every helper polls the main
 * looper. The tall screen qualifier lets all the rows be laid out at once.
 */
package com.talvarex.views.mosquefinder

import android.Manifest
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.talvarex.R
import com.talvarex.TestSupport
import com.talvarex.models.nearbyplaces.GeometryDto
import com.talvarex.models.nearbyplaces.LocationsDto
import com.talvarex.models.nearbyplaces.PlaceDetailDto
import com.talvarex.views.DashboardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Nearby mosques from the places search, nearest first, highlighted together on map and list; the route screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class MosqueFinderTest {

    /**
     * The application context, used for system services, permission grants and colour lookups.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer
    private lateinit var activity: DashboardActivity

    @Before
    fun setUp() {
        server = TestSupport.startServer()
        TestSupport.clearStore()
        // A stored location, kept separate from the device fix that open simulates.
        TestSupport.saveLocation(51.5176, -0.0654, "Whitechapel")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // With GPS enabled, the fix that open simulates is delivered to the finder.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = server.stop()

    /** The device at the point, then the mosque finder opened; returns it once its list is shown. */
    private fun open(lat: Double, lng: Double, listShown: Boolean = true): MosqueFinderFragment {
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        navigate(R.id.mosqueFinderFragment)
        val fragment = current() as MosqueFinderFragment
        // The offline test passes false, because its list stays empty and this wait would never
        // succeed.
        if (listShown) TestSupport.idleUntil { list(fragment).adapter?.itemCount ?: 0 > 0 }
        return fragment
    }

    private fun navigate(id: Int, args: Bundle? = null) {
        nav().navController.navigate(id, args)
        // The fixed idle lets the navigation transaction finish and the new fragment's view come
        // up.
        TestSupport.idle(500)
    }

    private fun nav() = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment

    /**
     * The current destination is the nav host's visible child. first throws if no child is
     * visible.
     */
    private fun current(): Fragment = nav().childFragmentManager.fragments.first { it.isVisible }

    private fun list(fragment: Fragment) = fragment.requireView().findViewById<RecyclerView>(R.id.rcvMosqueDetail)

    private fun row(fragment: Fragment, i: Int): View {
        // The short idle lets layout run, so the view holder exists. The !! throws if the row is
        // not laid out.
        TestSupport.idle(50)
        return list(fragment).findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Each row becomes one string, for example "Brick Lane Mosque Approximately 0.54 km".
     */
    private fun rows(fragment: Fragment) = (0 until list(fragment).adapter!!.itemCount).map {
        listOf(R.id.tvMosqueName, R.id.tvDistance).joinToString(" ") { id -> row(fragment, it).findViewById<TextView>(id).text }
    }

    /** The row's highlighter strip is red. */
    private fun highlighted(fragment: Fragment, i: Int): Boolean {
        val strip = row(fragment, i).findViewById<View>(R.id.tvHighlighter).background as ColorDrawable
        // The colour is resolved from resources before comparing. The cast fails if the background
        // is not a ColorDrawable.
        return strip.color == ContextCompat.getColor(app, R.color.color_red)
    }

    private fun map(fragment: Fragment, id: Int): GoogleMap {
        var map: GoogleMap? = null
        (fragment.childFragmentManager.findFragmentById(id) as SupportMapFragment).getMapAsync { map = it }
        TestSupport.idleUntil { map != null }
        return map!!
    }

    /** The icon of the topmost marker at each place. */
    private fun pins(map: GoogleMap) = map.markers.associateBy({ it.position }, { it.icon.resourceId })

    @Test
    fun listsNearbyMosquesAndDrawsTheRouteToOne() {
        val device = LatLng(51.5176, -0.0654)
        val fragment = open(device.latitude, device.longitude)
        // The device stands at the first mosque, so its distance is 0.00 km. Brick Lane is 543 m
        // away, which the list shows as 0.54 km, rounded to two places.
        assertEquals(listOf("East London Mosque Approximately 0.00 km", "Brick Lane Mosque Approximately 0.54 km",
            "Suleymaniye Mosque Approximately 2.16 km"), rows(fragment))
        val map = map(fragment, R.id.map)
        val brickLane = LatLng(51.5206, -0.0716)
        // There is one green pin per position before any selection. The device's point is also the
        // first mosque's position.
        assertEquals(mapOf(device to R.drawable.ic_pin_green, brickLane to R.drawable.ic_pin_green,
            LatLng(51.5357, -0.0767) to R.drawable.ic_pin_green), pins(map))
        assertEquals(device, map.cameraPosition.target)

        row(fragment, 1).performClick()
        assertTrue(highlighted(fragment, 1))
        // A row click turns its marker red and moves the camera onto that mosque.
        assertEquals(R.drawable.ic_pin_red, pins(map)[brickLane])
        assertEquals(brickLane, map.cameraPosition.target)

        row(fragment, 1).findViewById<View>(R.id.btnRoute).performClick()
        TestSupport.idle(500)
        // The route button navigates to DrawRouteFragment for the row's mosque.
        val route = current() as DrawRouteFragment
        val routeMap = map(route, R.id.routeMap)
        // The route line arrives asynchronously after the screen opens.
        TestSupport.idleUntil { routeMap.polylines.isNotEmpty() }
        val line = routeMap.polylines[0].points
        // The polyline runs from the device to the chosen mosque.
        assertEquals(listOf(device, brickLane), listOf(line.first(), line.last()))
        assertEquals("Brick Lane Mosque", route.requireView().findViewById<TextView>(R.id.tvMosqueName).text)
        // The route screen shows whole metres, while the list shows kilometres: the same distance
        // reads 543 m here and 0.54 km there.
        assertEquals("543 m", route.requireView().findViewById<TextView>(R.id.tvDistance).text)
        assertEquals(mapOf(brickLane to R.drawable.ic_pin_green), pins(routeMap))
        // The camera is fitted to the route's bounds: centred between its ends.
        assertEquals(51.5191, routeMap.cameraPosition.target.latitude, 1e-9)
        assertEquals(-0.0685, routeMap.cameraPosition.target.longitude, 1e-9)
        // A short route fitted to the view gives a close zoom.
        assertTrue(routeMap.cameraPosition.zoom > 13)

        // Back on the finder, its new map shows the device's location and the mosques again.
        activity.onBackPressed()
        TestSupport.idle(500)
        // Going back builds a new map for the finder, so the map is fetched again.
        val mapAgain = map(current(), R.id.map)
        TestSupport.idleUntil { mapAgain.markers.size == 3 }
        assertTrue(mapAgain.isMyLocationEnabled)
    }

    @Test
    fun listIsNearestFirst() {
        // The data file lists al-Haram before al-Jinn; from beside al-Jinn it comes second.
        val fragment = open(21.4330, 39.8300)
        // From this point al-Jinn is 0.24 km away and al-Haram 1.23 km, so sorting by distance
        // reverses the data file's order.
        assertEquals(listOf("Masjid al-Jinn Approximately 0.24 km", "Masjid al-Haram Approximately 1.23 km"), rows(fragment))
    }

    @Test
    fun markerAndRowHighlightEachOther() {
        val fragment = open(51.5176, -0.0654)
        val map = map(fragment, R.id.map)
        // Finds the marker for mosque i, using index-matched coordinate lists. The assertion
        // requires clickMarker to report the tap as handled.
        fun tapPin(i: Int) = assertTrue(map.clickMarker(map.markers.first { it.position == LatLng(
            listOf(51.5176, 51.5206, 51.5357)[i], listOf(-0.0654, -0.0716, -0.0767)[i]) }))
        // Counts red pins. Every check below expects at most one.
        fun reds() = pins(map).values.count { it == R.drawable.ic_pin_red }

        // A marker highlights its row; another moves both highlights there.
        tapPin(2)
        assertTrue(highlighted(fragment, 2))
        tapPin(1)
        assertEquals(listOf(false, true, false), (0..2).map { highlighted(fragment, it) })
        assertEquals(R.drawable.ic_pin_red, pins(map)[LatLng(51.5206, -0.0716)])
        // Exactly one red pin, so the previously highlighted marker went back to green.
        assertEquals(1, reds())

        // A row after a marker: the row and its marker only.
        row(fragment, 0).performClick()
        assertEquals(listOf(true, false, false), (0..2).map { highlighted(fragment, it) })
        assertEquals(R.drawable.ic_pin_red, pins(map)[LatLng(51.5176, -0.0654)])
        assertEquals(1, reds())

        // The highlighted marker tapped again clears the highlight and returns the camera to the device.
        tapPin(1)
        // The first tap moves the highlight to marker 1. Only the second tap, on the marker that
        // is already highlighted, clears it.
        tapPin(1)
        assertEquals(listOf(false, false, false), (0..2).map { highlighted(fragment, it) })
        assertEquals(0, reds())
        assertEquals(LatLng(51.5176, -0.0654), map.cameraPosition.target)
    }

    @Test
    fun lostConnectionWaitsAndReturnSearchesAndFailedRouteShowsItsMessage() {
        TestSupport.setNetwork(activity, false)
        val fragment = open(51.5176, -0.0654, listShown = false)
        val map = map(fragment, R.id.map)
        // The fix arrives and centres the map, but no search is made offline.
        TestSupport.idleUntil { map.cameraPosition.target == LatLng(51.5176, -0.0654) }
        // The extra second shows the list stays empty, rather than merely filling late.
        TestSupport.idle(1000)
        assertEquals(0, list(fragment).adapter?.itemCount ?: 0)

        // Reporting offline again, with the finder already open, creates the waiting dialog and
        // shows the toast. getLatestDialog returns the most recently created dialog even when it
        // is not showing.
        TestSupport.setNetwork(activity, false)
        val loader = ShadowDialog.getLatestDialog()
        assertEquals("Waiting for internet connection", text(loader.window!!.decorView))
        assertFalse(loader.isShowing)
        assertEquals("Please enable your internet connection", ShadowToast.getTextOfLatestToast())

        TestSupport.setNetwork(activity, true)
        // Reconnecting starts the search that was skipped, which fills the three rows.
        TestSupport.idleUntil { list(fragment).adapter?.itemCount ?: 0 == 3 }

        // The destination's latitude of 95 lies beyond the ±90 range. Its other fields are left at
        // their defaults.
        val nowhere = PlaceDetailDto().apply {
            name = "Nowhere"
            geometryDto = GeometryDto().apply { locationsDto = LocationsDto().apply { latitude = 95.0 } }
        }
        // The place goes straight to the route screen as a Safe Args argument, without going
        // through a list row.
        navigate(R.id.drawRouteFragment, MosqueFinderFragmentDirections.actionMosqueFinderFragmentToDrawRouteFragment(nowhere).arguments)
        TestSupport.idleUntil { ShadowToast.getTextOfLatestToast() == "Invalid origin or destination" }
        // After the failure, the route screen's header stays hidden.
        assertEquals(View.GONE, current().requireView().findViewById<View>(R.id.clHeader).visibility)
    }

    /** The first text shown in the view. */
    private fun text(v: View): String? = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { text(g.getChildAt(it)) } }
}
