package com.talvarex

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.jaygoo.widget.RangeSeekBar
import com.talvarex.utils.alertmanager.AlertTypes
import com.talvarex.views.AuthenticationActivity
import com.talvarex.views.location.UserLocationDto
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The app's start (see README): runs the app in Robolectric the way a device would — the stub
 * server started and the network setting pointed at it, the device given a location, MyApp and
 * the launcher activity created, the looper run — and prints what each screen shows and saves a
 * PNG of it under target/screens. Driven by system properties:
 *  start.device  "lat,lng[,address line]"  the device's location fix, and what its geocoder knows there
 *  start.saved   "lat,lng,name"            a location already saved on the device (else a first start)
 *  start.link    "uri"                     a link the user opened: the activity taking it starts instead
 *  start.clock   "HH:mm"                   the device's clock reads this now (its time zone set to fit);
 *                                          else the device keeps the time zone of its saved location or fix
 *  start.server  "off"                     the stub server is down at the start (the step "server start" brings it up)
 *  start.compass "off"                     the device has no magnetometer
 *  start.steps   commands separated by ';', run in order after the start:
 *                tap <text> | type <view id> <text> | back | up | menu <item id> | drawer |
 *                dialog <button text> | wait <seconds> | gps on|off | permission grant|deny |
 *                network on|off | server stop|start | show | tap <text> in <row text> | alarms |
 *                alarm [name] | boot | scroll | restart (the app closed and launched again) |
 *                away (the app sent to the background and brought back) |
 *                face <degrees> (the device lying flat, its top toward these degrees from north) |
 *                range <view id> <min> <max> (a range bar's thumbs dragged there)
 *                (tap also takes a view id, for a control with no text)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    private var server: StubServer? = null
    private var port = 0
    private val app: Application = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private var shot = 0
    private var toasts = 0
    private var notified: Notification? = null
    private var served = 0

    @Test
    fun start() {
        startServer()
        prepareDevice()
        if (System.getProperty("start.server") == "off") server?.stop()
        val link = System.getProperty("start.link")?.let { Intent(Intent.ACTION_VIEW, android.net.Uri.parse(it)) }
        launch(link?.setClassName(app, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
            ?: Intent(app, AuthenticationActivity::class.java))
        settle(0.5)
        show()
        settle(1.5)
        show()
        System.getProperty("start.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
            .forEach { step ->
                println("\n> $step")
                run(step)
                settle(1.0)
                show()
            }
    }

    @After
    fun stop() {
        stack.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server?.stop()
    }

    private fun startServer() {
        server = StubServer.start(port)
        port = server!!.port()
        System.setProperty("talvarex.server", server!!.baseUrl())
        println("Stub server: ${server!!.baseUrl()}")
    }

    private fun prepareDevice() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        if (System.getProperty("start.compass") != "off") sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD))
        TestSupport.addNamesAudio()
        System.getProperty("start.saved")?.let {
            val (lat, lng, name) = it.split(',', limit = 3)
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("user_location", Gson().toJson(UserLocationDto(lat.toDouble(), lng.toDouble(), name)))
                .putString("user_location_saved", "true")
                .commit()
        }
        (System.getProperty("start.saved") ?: System.getProperty("start.device"))?.split(',')?.let {
            TimeZone.setDefault(TimeZone.getTimeZone(server!!.zone(it[0].toDouble(), it[1].toDouble())))
        }
        System.getProperty("start.clock")?.split(':')?.let { TestSupport.setClock(it[0].toInt(), it[1].toInt()) }
        setGps(true)
        System.getProperty("start.device")?.let {
            val parts = it.split(',', limit = 3)
            val fix = Location(LocationManager.GPS_PROVIDER).apply {
                latitude = parts[0].toDouble(); longitude = parts[1].toDouble()
                accuracy = 5f; time = System.currentTimeMillis()
            }
            shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
            if (parts.size > 2) {
                val address = Address(Locale.getDefault()).apply {
                    latitude = fix.latitude; longitude = fix.longitude
                    locality = parts[2]; setAddressLine(0, parts[2])
                }
                DeviceGeocoder.known = listOf(address)
            }
        }
    }

    private fun setGps(on: Boolean) {
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setLocationEnabled(on)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, on)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, on)
    }

    private fun run(step: String) {
        val word = step.substringBefore(' ')
        val rest = step.substringAfter(' ', "")
        when (word) {
            "tap" -> if (" in " in rest) {
                // the text inside the row (list item) that shows the other text
                var row = find(top().window.decorView) { it.isShown && (it as? TextView)?.text?.toString() == rest.substringAfter(" in ") }
                while (row != null && !clickIn(row, rest.substringBefore(" in "), false)) row = row.parent as? View
                row ?: error("nothing to tap: $rest")
            } else tap(rest)
            "type" -> {
                val id = app.resources.getIdentifier(rest.substringBefore(' '), "id", app.packageName)
                (top().findViewById<EditText>(id) ?: error("no field $rest")).setText(rest.substringAfter(' '))
            }
            "back" -> top().onBackPressed()
            "up" -> (top() as androidx.appcompat.app.AppCompatActivity).onSupportNavigateUp()
            "menu" -> shadowOf(top()).clickMenuItem(app.resources.getIdentifier(rest, "id", app.packageName))
            "drawer" -> top().findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
            "dialog" -> clickIn(openDialog()?.window?.decorView ?: error("no dialog"), rest)
            "wait" -> settle(rest.toDouble())
            "gps" -> setGps(rest == "on")
            "permission" -> permission(rest == "grant")
            "server" -> if (rest == "stop") server?.stop() else { server = StubServer.start(port); served = 0 }
            "network" -> TestSupport.setNetwork(top(), rest == "on")
            "show" -> {}
            "alarms" -> alarms().forEach { (name, a) ->
                println("  [alarm] ${SimpleDateFormat("EEE d MMM HH:mm", Locale.ENGLISH).format(Date(a.triggerAtTime))} " +
                    "${shadowOf(a.operation).savedIntent.component?.shortClassName} $name")
            }
            "alarm" -> shadowOf(app.getSystemService(AlarmManager::class.java)).fireAlarm(
                alarms().firstOrNull { rest.isEmpty() || it.first == rest }?.second ?: error("no alarm $rest"))
            "boot" -> app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
            "restart" -> {
                stack.reversed().forEach { it.pause().stop().destroy() }
                stack.clear()
                launch(Intent(app, AuthenticationActivity::class.java))
                settle(2.0)
            }
            "away" -> { stack.last().pause().stop(); settle(1.0); stack.last().restart().resume() }
            "face" -> face(rest.toDouble())
            "range" -> rest.split(' ').let { (id, min, max) ->
                top().findViewById<RangeSeekBar>(app.resources.getIdentifier(id, "id", app.packageName)).setValue(min.toFloat(), max.toFloat())
            }
            "scroll" -> find(top().window.decorView) { it.isShown && it.canScrollVertically(1) }?.scrollBy(0, 10000)
            else -> error("unknown step: $step")
        }
    }

    /** Points the device at these degrees from north (see TestSupport.face), and shows a vibration it gives. */
    private fun face(degrees: Double) {
        TestSupport.face(degrees)
        shadowOf(app.getSystemService(Vibrator::class.java)).takeIf { it.isVibrating }?.let { println("  [vibrating] ${it.milliseconds} ms") }
    }

    /** The scheduled alarms, soonest first, each named by its alert type (the intent's action). */
    private fun alarms() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.sortedBy { it.triggerAtTime }.map { a ->
        val action = shadowOf(a.operation).savedIntent.action
        (AlertTypes.values().find { it.value.toString() == action }?.name ?: action) to a
    }

    /** Sets the location permission, and answers the screen's latest request for it (as the user would in the system's dialog). */
    private fun permission(grant: Boolean) {
        val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (grant) shadowOf(app).grantPermissions(*location) else shadowOf(app).denyPermissions(*location)
        TestSupport.answerPermissionRequest(top())
    }

    private fun tap(text: String) {
        val dialog = openDialog()
        if (dialog != null && clickIn(dialog.window!!.decorView, text, false)) return
        val drawer = top().findViewById<DrawerLayout>(R.id.drawer_layout)
        if (drawer?.isDrawerOpen(GravityCompat.START) == true && clickIn(drawer.getChildAt(1), text, false)) return
        val id = app.resources.getIdentifier(text, "id", app.packageName)
        if (clickIn(top().window.decorView, text, id == 0)) return
        top().findViewById<View>(id)?.takeIf { it.isShown }?.performClick() ?: error("nothing to tap: $text")
    }

    /** Clicks the shown view with this text (or the nearest clickable view holding it). */
    private fun clickIn(root: View, text: String, required: Boolean = true): Boolean {
        val hit = find(root) { v -> v.isShown && ((v as? TextView)?.text?.toString().equals(text, true) || v.contentDescription?.toString().equals(text, true)) }
        var target = hit
        while (target != null && !target.isClickable) {
            // A row of a list (such as a list preference's choices) is clicked through its list
            val list = target.parent as? AdapterView<*>
            if (list != null) {
                val position = list.getPositionForView(target)
                list.performItemClick(target, position, list.getItemIdAtPosition(position))
                return true
            }
            target = target.parent as? View
        }
        if (target == null && hit != null) {
            // Views that react to touches rather than clicks (such as expandable group rows)
            val xy = IntArray(2).also { hit.getLocationInWindow(it) }
            val x = xy[0] + hit.width / 2f
            val y = xy[1] + hit.height / 2f
            val time = android.os.SystemClock.uptimeMillis()
            root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
            root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
            return true
        }
        if (target == null) { if (required) error("nothing to tap: $text"); return false }
        target.performClick()
        return true
    }

    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    private fun launch(intent: Intent) {
        stack.add(Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup())
    }

    private fun top(): Activity = stack.last().get()

    /** Runs the looper for the given (virtual) seconds, letting background work and new activities through. */
    private fun settle(seconds: Double) {
        val steps = (seconds * 10).toInt().coerceAtLeast(5)
        repeat(steps) {
            Thread.sleep(40)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            stack.lastOrNull()?.let { frame(it.get().window.decorView) }
            follow()
        }
    }

    /** Robolectric draws no frames: advance the views' scroll animations (the drawer's slide) as a frame would. */
    private fun frame(view: View) {
        view.computeScroll()
        if (view is ViewGroup) for (i in 0 until view.childCount) frame(view.getChildAt(i))
    }

    /** Starts the activities and services the app asked for, and returns results to their callers. */
    private fun follow() {
        val application = shadowOf(app)
        generateSequence { application.nextStartedService }.forEach { intent ->
            val service = Robolectric.buildService(Class.forName(intent.component!!.className) as Class<android.app.Service>, intent).create()
            service.startCommand(0, 1)
        }
        while (true) {
            val finished = stack.lastOrNull()?.get()?.isFinishing ?: false
            if (finished) {
                val done = stack.removeAt(stack.size - 1)
                val result = shadowOf(done.get())
                stack.lastOrNull()?.let { caller ->
                    shadowOf(caller.get()).nextStartedActivityForResult?.let {
                        shadowOf(caller.get()).receiveResult(it.intent, result.resultCode, result.resultIntent)
                    }
                }
                done.pause().stop().destroy()
                continue
            }
            val next = application.nextStartedActivity ?: break
            if (next.component?.packageName != app.packageName && next.component == null) {
                println("[outside intent] ${next.action} ${next.dataString ?: ""} ${next.extras?.keySet()?.joinToString() ?: ""}")
                continue
            }
            if (next.component == null) continue
            stack.lastOrNull()?.let { if (!it.get().isFinishing) it.pause() }
            launch(next)
        }
    }

    private fun openDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** Prints the texts the top screen shows (and any dialog or toast), and saves a PNG of it. */
    private fun show() {
        if (stack.isEmpty()) return println("== (the app is closed)")
        val activity = top()
        val title = activity.findViewById<TextView>(R.id.toolbarTitle)?.text ?: activity.title
        println("== ${activity.javaClass.simpleName}: $title")
        texts(activity.window.decorView).forEach { println("  $it") }
        openDialog()?.let { d -> println("  [dialog]"); texts(d.window!!.decorView).forEach { println("    $it") } }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount()
            println("  [toast] ${ShadowToast.getTextOfLatestToast()}")
        }
        (activity as? FragmentActivity)?.let { maps(it.supportFragmentManager.fragments); shadowOf(Looper.getMainLooper()).idle() }
        val notifications = app.getSystemService(NotificationManager::class.java)
        shadowOf(notifications).allNotifications.lastOrNull()?.takeIf { it !== notified }?.let { n ->
            notified = n
            val channel = notifications.getNotificationChannel(n.channelId)
            println("  [notification] ${n.extras.getCharSequence(Notification.EXTRA_TITLE)} / ${n.extras.getCharSequence(Notification.EXTRA_TEXT)}" +
                " (sound ${channel?.sound}, vibration ${channel?.vibrationPattern?.contentToString()})")
        }
        server?.requests?.let { r -> while (served < r.size) println("  [server] ${r[served++]}") }
        save(activity.window.decorView, activity.javaClass.simpleName)
    }

    /** Prints what the shown maps hold: camera, the top marker at each place, polylines. */
    private fun maps(fragments: List<Fragment>): Unit = fragments.filter { it.isVisible }.forEach { f ->
        if (f is SupportMapFragment) f.getMapAsync { m ->
            fun p(l: LatLng) = "%.4f,%.4f".format(Locale.ROOT, l.latitude, l.longitude)
            println("  [map] camera ${p(m.cameraPosition.target)} zoom %.1f".format(Locale.ROOT, m.cameraPosition.zoom))
            m.markers.associateBy { it.position }.values.forEach { println("  [marker] ${p(it.position)} ${app.resources.getResourceEntryName(it.icon.resourceId)}") }
            m.polylines.forEach { l -> println("  [polyline] ${l.points.size} points ${p(l.points.first())} to ${p(l.points.last())}") }
        }
        maps(f.childFragmentManager.fragments)
    }

    private fun texts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val own = (view as? TextView)?.let { tv -> listOfNotNull(tv.text?.toString()?.takeIf { it.isNotBlank() } ?: (tv as? EditText)?.hint?.let { "[$it]" }, tv.error?.let { "[error] $it" }) }.orEmpty()
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
    }

    private fun save(view: View, name: String) {
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val dir = File(System.getProperty("start.out") ?: "target/screens").apply { mkdirs() }
        val file = File(dir, String.format("%02d-%s.png", ++shot, name))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  (saved ${file.path})")
    }
}
