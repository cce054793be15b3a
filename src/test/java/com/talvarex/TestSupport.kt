package com.talvarex

import android.app.Activity
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import com.talvarex.repositories.Repository
import io.realm.Realm
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.util.DataSource
import stubserver.StubServer
import java.time.Duration
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.TimeZone

/**
 * What the Robolectric tests share: the stub server with the network setting pointed at it, a
 * saved location, an empty store, and running the main looper while background work finishes.
 */
object TestSupport {

    fun startServer(): StubServer {
        val server = StubServer.start(0)
        System.setProperty("talvarex.server", server.baseUrl())
        return server
    }

    fun saveLocation(latitude: Double, longitude: Double, name: String) =
        Repository().saveUserLocation(latitude, longitude, name)

    /** The store lives as long as the test JVM, as Realm's file outlives the app process. */
    fun clearStore() {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction { it.deleteAll() }
        realm.close()
    }

    /**
     * Connects or disconnects the device's network and sends the connectivity broadcast, as a device
     * does. Robolectric hands receivers registered through the activity its base context, where a
     * device hands them the activity: they are given the activity.
     */
    fun setNetwork(activity: Activity, on: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            if (on) ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true) else null)
        val intent = Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !on)
        shadowOf(app).registeredReceivers.filter { it.intentFilter.matchAction(intent.action) }
            .forEach { it.broadcastReceiver.onReceive(if (it.context === activity.baseContext) activity else it.context, intent) }
    }

    /**
     * Sets the device's time zone so that its clock reads hour:minute now (the date may change with it;
     * TimeZone.setDefault(null) gives the machine's zone back).
     */
    fun setClock(hour: Int, minute: Int) {
        val now = LocalTime.now(ZoneOffset.UTC)
        val offset = Math.floorMod(hour * 60 + minute - now.hour * 60 - now.minute + 720, 1440) - 720
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(offset * 60)))
    }

    /** The names recitation (raw asma_ul_husna_audio, id 2131820566), 216 s long, as the device's media player knows it. */
    fun addNamesAudio() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.talvarex/2131820566"), ShadowMediaPlayer.MediaInfo(216000, 0))
        // Calls the player's state forbids report an error, as on a device (Robolectric's default: silent).
        ShadowMediaPlayer.setCreateListener { _, player -> player.invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.EMULATE }
    }

    /** Feeds the compass readings of the device lying flat with its top toward these degrees from north, until its smoothing settles. */
    fun face(degrees: Double) {
        val sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)
        fun send(type: Int, vararg values: Float) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(type)).setValues(values).setTimestamp(System.nanoTime()).build())
            Thread.sleep(1) // the compass drops readings within a millisecond of the last one
        }
        val r = Math.toRadians(degrees)
        repeat(250) {
            send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f)
            send(Sensor.TYPE_MAGNETIC_FIELD, -20 * Math.sin(r).toFloat(), 20 * Math.cos(r).toFloat(), -40f)
        }
    }

    /** Advances the main looper's clock by the given time. */
    fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Runs the main looper until the condition holds, giving background threads (network, timers) time. */
    fun idleUntil(timeoutMillis: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /** Answers the activity's latest permission request as the system's dialog does, with the permissions' current state. */
    fun answerPermissionRequest(activity: Activity) {
        val request = shadowOf(activity).lastRequestedPermission ?: return
        val results = request.requestedPermissions.map { activity.checkSelfPermission(it) }.toIntArray()
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK,
            Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results))
    }
}
