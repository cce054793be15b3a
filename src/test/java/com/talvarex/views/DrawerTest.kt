/*
 * Launches DashboardActivity against the stub server, with London saved and shadow compass sensors
 * added, and then drives its navigation drawer. tapEntry opens the drawer without animation,
 * advances the looper so the list lays out, and clicks a row by adapter position. destination()
 * reads the NavController's current destination to show where a tap led. The tests check that each
 * entry opens its fragment or external activity, that the drawer is locked closed away from home,
 * that a rebound row drops its tint, and that prayer times are refused while no prayer data is
 * loaded.
 */
package com.talvarex.views

import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.widget.ImageView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.talvarex.R
import com.talvarex.TestSupport
import com.talvarex.utils.Constants
import com.talvarex.views.drawer.DrawerAdapter
import com.talvarex.views.makkahmadina.MakkahMadinaActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** The dashboard's drawer. */
@RunWith(RobolectricTestRunner::class)
class DrawerTest {

    private lateinit var server: StubServer
    private lateinit var controller: ActivityController<DashboardActivity>
    private val activity get() = controller.get()

    @Before
    fun setUp() {
        server = TestSupport.startServer()
        TestSupport.clearStore()
        TestSupport.saveLocation(51.5074, -0.1278, "London")
        // The shadow SensorManager reports no sensors until they are added, so accelerometer and
        // magnetic field, the two the compass reads, are registered before launch.
        val sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java))
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD))
    }

    @After
    fun tearDown() {
        // Every test must call launch, because controller is lateinit and tearDown reads it.
        controller.pause().stop().destroy()
        server.stop()
    }

    private fun launch() {
        controller = Robolectric.buildActivity(DashboardActivity::class.java).setup()
    }

    private val drawer get() = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
    private fun destination() = activity.findNavController(R.id.nav_host).currentDestination!!.id

    /** Opens the drawer and taps its entry at this position. */
    private fun tapEntry(position: Int) {
        drawer.openDrawer(GravityCompat.START, false)
        // The short idle lets the opened drawer's list bind its rows;
        // findViewHolderForAdapterPosition returns null for an unbound row, and the !! would then
        // throw.
        TestSupport.idle(10)
        activity.findViewById<RecyclerView>(R.id.rvDrawer).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        TestSupport.idle(100)
    }

    @Test
    fun drawerOpensTheTilesDestinations() {
        launch()
        // Entry 0 only opens prayer times once the ticker is done, as prayerTimesWaitForTheTicker
        // shows, so waiting here lets the loop below reach every destination.
        TestSupport.idleUntil { !Constants.tickerDisplaying }
        // back closes the open drawer first
        drawer.openDrawer(GravityCompat.START, false)
        activity.onBackPressed()
        // Back closes the drawer with its slide, which only moves when computeScroll runs, so each
        // of the ten 100 ms steps calls it.
        repeat(10) { TestSupport.idle(100); drawer.computeScroll() }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertFalse(activity.isFinishing)
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START))
        // Pairs of drawer position and the destination that position should open; positions 5 and
        // 7 start other activities and are checked separately.
        listOf(0 to R.id.prayerTimesFragment, 1 to R.id.allahNamesFragment, 2 to R.id.qiblaFragment,
            3 to R.id.prizeDrawFragment, 4 to R.id.duaFragment, 6 to R.id.mosqueFinderFragment).forEach { (entry, id) ->
            tapEntry(entry)
            assertEquals(id, destination())
            assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START))
            // Navigating up returns home between taps, and the 1000 ms idle outlasts the
            // one-second tap guard, so the next tap is not dropped.
            activity.onSupportNavigateUp()
            TestSupport.idle(1000)
        }
        shadowOf(activity).clearNextStartedActivities()
        tapEntry(5)
        val live = shadowOf(activity).nextStartedActivity
        assertEquals(MakkahMadinaActivity::class.java.name, live.component!!.className)
        assertEquals(0, live.getIntExtra("streamType", -1))
        // a second tap within 1 s is dropped
        tapEntry(7)
        // nextStartedActivity is consumed on each read, so null here means the quick second tap
        // started nothing.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        TestSupport.idle(1000)
        tapEntry(7)
        assertEquals("https://charity.example/zakat", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun aRecycledRowShowsThePrizeDrawInItsOwnColours() {
        launch()
        // The first entry's row, tinted, bound again to the prize draw as the list does with a recycled row
        val list = activity.findViewById<RecyclerView>(R.id.rvDrawer)
        // Row 0 is bound at launch with the first entry's tint; binding it again to position 3, as
        // a recycler would, must leave no colour filter behind.
        val row = list.findViewHolderForAdapterPosition(0) as DrawerAdapter.ViewHolder
        (list.adapter as DrawerAdapter).bindViewHolder(row, 3)
        assertNull(row.itemView.findViewById<ImageView>(R.id.ivOptionImage).colorFilter)
    }

    @Test
    fun prayerTimesWaitForTheTicker() {
        // Stopping the server before launch makes the year's download fail, so the retry view
        // appears and no prayer data is stored.
        server.stop()
        launch()
        TestSupport.idleUntil { activity.findViewById<View>(R.id.llRetry).visibility == View.VISIBLE }
        TestSupport.idle(1000) // a device has been up longer than the tap guard's second
        tapEntry(0)
        assertEquals(R.id.homeFragment, destination())
        assertEquals(activity.getString(R.string.fetch_prayer_data), ShadowToast.getTextOfLatestToast())
    }
}
