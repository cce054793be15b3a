/*
 * Robolectric tests of the qibla compass inside DashboardActivity. setUp starts the stub server,
 * stores London, grants location and feeds a GPS fix at London. It adds only an accelerometer, so
 * a test adds a magnetometer only when it needs a working compass. The compass is opened from the
 * dashboard's third tile, and headings are fed through TestSupport.face. The fragment's computed
 * bearing and the arrow animation's end angle are read by reflection. tearDown pauses, stops and
 * destroys the activity before stopping the server.
 */
package com.talvarex.views.qibla

import android.Manifest
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.location.LocationManager.GPS_PROVIDER
import android.os.Vibrator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.talvarex.R
import com.talvarex.TestSupport
import com.talvarex.views.DashboardActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
import kotlin.math.roundToInt

/** The qibla compass from the device's location, accelerometer and magnetometer. */
@RunWith(RobolectricTestRunner::class)
class QiblaTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The SensorManager whose shadow registers the test sensors. Sensors added here are what the
     * app finds.
     */
    private val sensors = app.getSystemService(SensorManager::class.java)
    private lateinit var server: StubServer
    private lateinit var controller: ActivityController<DashboardActivity>

    @Before
    fun setUp() {
        server = TestSupport.startServer()
        TestSupport.clearStore()
        TestSupport.saveLocation(51.5074, -0.1278, "London")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val device = shadowOf(app.getSystemService(LocationManager::class.java))
        device.setProviderEnabled(GPS_PROVIDER, true)
        device.simulateLocation(Location(GPS_PROVIDER).apply { latitude = 51.5074; longitude = -0.1278 })
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        controller = Robolectric.buildActivity(DashboardActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        server.stop()
    }

    private val activity get() = controller.get()

    private fun tapQiblaTile(): Int {
        // Adapter position 2 is the qibla tile. The lambda looks again on each call, because the
        // view holder exists only after layout.
        val qibla = { activity.findViewById<RecyclerView>(R.id.rcvDashboard).findViewHolderForAdapterPosition(2)?.itemView }
        TestSupport.idleUntil { qibla() != null }
        qibla()!!.performClick()
        TestSupport.idle(500)
        // Returns qiblaFragment when the compass opens, or homeFragment when it is refused.
        return activity.findNavController(R.id.nav_host).currentDestination!!.id
    }

    private fun face(degrees: Double) {
        TestSupport.face(degrees)
        // The short idle lets the sensor reading reach the fragment and start the arrow's
        // RotateAnimation.
        TestSupport.idle(50)
    }

    @Test
    fun fromLondonPointingAtTheBearingTurnsTheBackgroundGreenAndVibrates() {
        // The magnetometer is added before the tile is tapped, so the compass check passes.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD))
        assertEquals(R.id.qiblaFragment, tapQiblaTile())
        val vibrator = shadowOf(activity.getSystemService(Vibrator::class.java))
        val background = activity.findViewById<ImageView>(R.id.ivQiblaBackground)
        val arrow = activity.findViewById<ImageView>(R.id.ivDirection)
        // mToDegrees is the RotateAnimation's target angle, read by reflection as the arrow's
        // turn.
        val turn = RotateAnimation::class.java.getDeclaredField("mToDegrees").apply { isAccessible = true }
        // background, last vibration (ms), the arrow's turn from the device's top
        fun state() = listOf(shadowOf(background.drawable).createdFromResId, vibrator.milliseconds, turn.getFloat(arrow.animation).roundToInt())

        face(10.0)
        // The bearing from London is 119. Facing 10 gives a turn of 119 - 10 = 109, a white
        // background and no vibration yet (0 ms).
        assertEquals(listOf(R.drawable.bg_qibla_white, 0L, 109), state())
        face(119.0)
        // Facing exactly along the bearing gives a turn of 0, a green background and a 500 ms
        // vibration.
        assertEquals(listOf(R.drawable.bg_qibla_green, 500L, 0), state())
        face(135.0)
        // Facing 135 gives 119 - 135 = -16. The vibration value still shows the last one, 500 ms,
        // because no new vibration happened.
        assertEquals(listOf(R.drawable.bg_qibla_white, 500L, -16), state())
    }

    @Test
    fun withoutAMagnetometerTheTileAndTheDrawerRefuseWithAToast() {
        assertEquals(R.id.homeFragment, tapQiblaTile())
        assertEquals("Your device has no compass sensor", ShadowToast.getTextOfLatestToast())
        // The reset means the drawer's toast is checked on its own, not mixed up with the tile's.
        ShadowToast.reset()
        // Drawer item 2 is the qibla entry. It goes through the same sensor check.
        activity.findViewById<RecyclerView>(R.id.rvDrawer).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        TestSupport.idle(500)
        assertEquals(R.id.homeFragment, activity.findNavController(R.id.nav_host).currentDestination!!.id)
        assertEquals("Your device has no compass sensor", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun bearingToTheKaabaFromEachPlace() {
        // kiblatDerajat holds the computed bearing in degrees.
        val computed = QiblaFragment::class.java.getDeclaredField("kiblatDerajat").apply { isAccessible = true }
        mapOf((51.5074 to -0.1278) to 119.0, (-6.2 to 106.8) to 295.2, (40.7128 to -74.006) to 58.5,
            (-33.8688 to 151.2093) to 277.5).forEach { (place, bearing) ->
            val fragment = QiblaFragment()
            // Called on a fragment that is never attached, so the bearing depends only on the
            // location passed in.
            fragment.onLocationRecieved(Location("").apply { latitude = place.first; longitude = place.second })
            // The place pair is the failure message, and the tolerance is 0.1 degrees.
            assertEquals("$place", bearing, computed.getFloat(fragment).toDouble(), 0.1)
        }
    }
}
