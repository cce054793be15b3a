/*
 * Checks, with Robolectric, where the launcher goes after start: launch builds
 * AuthenticationActivity through its lifecycle and checks the application is MyApp, destination
 * reads its nav host's current destination, and each test advances the main looper's virtual clock
 * before asserting. With no saved location the splash holds at 1400 ms and gives way to the
 * location screen by 1600 ms; with the saved flag set, the dashboard is started and the launcher
 * finishes.
 */
package com.talvarex

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import com.talvarex.views.AuthenticationActivity
import com.talvarex.views.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The launcher shows the splash, then the location screen or, with a saved location, home. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private fun launch(): AuthenticationActivity {
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        assertTrue(RuntimeEnvironment.getApplication() is MyApp)
        return activity
    }

    private fun destination(activity: AuthenticationActivity) = (activity.supportFragmentManager
        .findFragmentById(R.id.nav_host_authentication) as NavHostFragment).navController.currentDestination!!.id

    @Test
    fun firstStartGoesFromSplashToLocationScreen() {
        val activity = launch()
        // idleFor runs only tasks due within this virtual span, so at 1.4 s the splash is still
        // current.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400))
        assertEquals(R.id.splashFragment, destination(activity))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(R.id.locationFragment, destination(activity))
        // The location screen is a fragment in the same activity, so no activity is started.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun savedLocationOpensDashboard() {
        // Only the flag is written, not a location; commit writes synchronously, so the launcher
        // sees it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("user_location_saved", "true").commit()
        val activity = launch()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        assertEquals(DashboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
