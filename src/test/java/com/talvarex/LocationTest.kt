/*
 * Robolectric tests that drive the authentication activity's location screen. Each test sets a
 * simulated GPS fix and the geocoder's known addresses, opens the activity and taps Automatic. It
 * then runs, by hand, the address lookup service the screen started and checks what was saved,
 * shown or started. The location manager shadow and DeviceGeocoder.known are shared state, reset
 * for each test by the @Before method. The helpers must run in order: open, then tapAutomatic,
 * then runLookup, which takes the next started service.
 */
package com.talvarex

import android.Manifest
import android.app.Application
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.talvarex.repositories.sharedpref.SharedPrefRepository
import com.talvarex.utils.display.dialogs.LocationSettingsDialog
import com.talvarex.utils.service.FetchAddressIntentService
import com.talvarex.views.AuthenticationActivity
import com.talvarex.views.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** The location screen finds the device's place (or fails with its message) and saves it. */
@RunWith(RobolectricTestRunner::class)
class LocationTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Shadow of the location manager, used to simulate fixes, switch providers and inspect the
     * registered update listeners.
     */
    private val locations = shadowOf(app.getSystemService(LocationManager::class.java))
    private lateinit var controller: ActivityController<AuthenticationActivity>
    private lateinit var activity: AuthenticationActivity

    @Before
    fun device() {
        // Granted by default so the tap goes straight to the lookup; the denial test revokes it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // DeviceGeocoder.known is static, so it is cleared here to keep one test's addresses out
        // of the next.
        DeviceGeocoder.known = emptyList()
    }

    /** The location screen as reached from the splash on first start. */
    private fun open() {
        controller = Robolectric.buildActivity(AuthenticationActivity::class.java).setup()
        activity = controller.get()
        // Lets 1600 ms pass so the splash has moved on to the location screen.
        TestSupport.idle(1600)
    }

    private fun fix(latitude: Double, longitude: Double) = locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude; this.longitude = longitude; accuracy = 5f; time = System.currentTimeMillis()
    })

    private fun tapAutomatic() {
        activity.findViewById<View>(R.id.tvAutomatic).performClick()
        TestSupport.idle(100)
    }

    /** Runs the address lookup the screen started, as Android would, and waits for its answer. */
    private fun runLookup() {
        // These are taken before the lookup so the wait below can tell a new toast or dialog from
        // an earlier one.
        val toasts = ShadowToast.shownToastCount()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val intent = shadowOf(app).nextStartedService
        // The screen must have started FetchAddressIntentService; any other service fails the test
        // here.
        assertEquals(FetchAddressIntentService::class.java.name, intent.component!!.className)
        // The service is built from the intent the screen sent and given a single start command.
        Robolectric.buildService(FetchAddressIntentService::class.java, intent).create().startCommand(0, 1)
        // Waits for any of the screen's outcomes: a new toast, a different dialog, or the activity
        // finishing.
        TestSupport.idleUntil { ShadowToast.shownToastCount() > toasts || ShadowAlertDialog.getLatestAlertDialog() !== dialog || activity.isFinishing }
    }

    @Test
    fun automaticSavesTheGeocodedPlaceAndOpensHome() {
        fix(21.4225, 39.8262)
        // The known address is under 1 km from the fix, well inside DeviceGeocoder's 10 km radius,
        // so the geocoder returns it.
        DeviceGeocoder.known = listOf(Address(Locale.US).apply { latitude = 21.42; longitude = 39.83; locality = "Makkah" })
        open()
        tapAutomatic()
        runLookup()
        val saved = SharedPrefRepository().userLocation
        // The saved coordinates are the fix's own (21.4225, 39.8262), not the address's 21.42 and
        // 39.83; only the name comes from the geocoder.
        assertEquals(listOf(21.4225, 39.8262, "Makkah"), listOf(saved.latitude, saved.longitude, saved.locationName))
        assertTrue(SharedPrefRepository().isLocationSaved())
        assertEquals(DashboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun placeWithNoCityOrCountryIsSavedWithoutAName() {
        fix(21.0, 38.0) // the Red Sea
        // This address has coordinates only, with no locality or country.
        DeviceGeocoder.known = listOf(Address(Locale.US).apply { latitude = 21.0; longitude = 38.0 })
        open()
        tapAutomatic()
        runLookup()
        // With no place name, the location is still saved, with an empty name.
        assertEquals("", SharedPrefRepository().userLocation.locationName)
        assertTrue(SharedPrefRepository().isLocationSaved())
    }

    @Test
    fun aLookupAnsweringAfterTheScreenClosedIsDropped() {
        fix(21.4225, 39.8262)
        open()
        tapAutomatic()
        // The intent is taken before the activity is destroyed, so the lookup runs only after the
        // screen is gone.
        val lookup = shadowOf(app).nextStartedService
        controller.pause().stop().destroy()
        val service = Robolectric.buildService(FetchAddressIntentService::class.java, lookup).create().startCommand(0, 1).get()
        // Waits until the service has stopped itself, that is, until its work has ended.
        TestSupport.idleUntil { shadowOf(service).isStoppedBySelf }
        TestSupport.idle(100)
        // Nothing is saved, because no screen is left to handle the answer.
        assertFalse(SharedPrefRepository().isLocationSaved())
    }

    @Test
    fun failedLookupShowsItsMessageAndSavesNothing() {
        // known was left empty by @Before, so the geocoder finds nothing and the lookup fails.
        fix(48.8566, 2.3522)
        open()
        tapAutomatic()
        runLookup()
        assertEquals("No address found", ShadowToast.getTextOfLatestToast())
        assertFalse(SharedPrefRepository().isLocationSaved())
        assertFalse(activity.isFinishing)

        // From Settings the message is an alert dialog
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_authentication) as NavHostFragment
        // Opens the location screen again with isLaunchedFromSettings set to true; the failure
        // message then comes as a dialog instead of a toast.
        navHost.navController.navigate(R.id.locationFragment, Bundle().apply { putBoolean("isLaunchedFromSettings", true) })
        TestSupport.idle(100)
        tapAutomatic()
        runLookup()
        assertEquals("No address found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertFalse(SharedPrefRepository().isLocationSaved())
    }

    @Test
    fun gpsOffShowsTheSettingsDialogAndNoFixTimesOut() {
        // With GPS off, the tap shows LocationSettingsDialog instead of starting a lookup.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        open()
        tapAutomatic()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<LocationSettingsDialog>().single()
        assertNull(shadowOf(app).nextStartedService)

        // GPS turned on: updates are asked for; with no fix in 30 s the button comes back with the message
        dialog.dialog!!.findViewById<View>(R.id.tvNo).performClick()
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        TestSupport.idle(100)
        val button = activity.findViewById<TextView>(R.id.tvAutomatic)
        // The button stays disabled while the screen waits for a fix.
        assertFalse(button.isEnabled)
        val toasts = ShadowToast.shownToastCount()
        // After 30 s with no fix, the timeout enables the button again and shows exactly one
        // toast.
        TestSupport.idle(30000)
        assertTrue(button.isEnabled)
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertEquals(app.getString(R.string.err_msg_unable_to_get_location), ShadowToast.getTextOfLatestToast())
        // So too when the app was paused and resumed while waiting
        tapAutomatic()
        // A pause and resume while waiting still ends in exactly one more toast after 30 s.
        controller.pause().resume()
        TestSupport.idle(30000)
        assertTrue(button.isEnabled)
        assertEquals(toasts + 2, ShadowToast.shownToastCount())

        // GPS off and on again while updates run: the location fix that then arrives leaves no updates running
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        TestSupport.idle(100)
        fix(48.8566, 2.3522)
        TestSupport.idle(100)
        // Once the fix arrives, no update listener is left, including any added when the provider
        // came back on.
        assertEquals(emptyList<Any>(), locations.locationUpdateListeners)
    }

    @Test
    fun deniedPermissionGetsItsDialogOrToast() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        open()
        // Denied for good (no rationale to show): the dialog pointing to the app's settings
        deny()
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.contains("Location permission was denied"))
        // Denied while a rationale is due: the toast
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)
        deny()
        assertEquals(app.getString(R.string.toast_permission_required), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedService)
    }

    /** Taps Automatic and denies the location permission it asks for. */
    private fun deny() {
        tapAutomatic()
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        // Answers the pending permission request; since the permission is denied here, the
        // activity receives a denial.
        TestSupport.answerPermissionRequest(activity)
    }
}
