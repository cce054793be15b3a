/*
 * Robolectric tests run against a stub server. Each test saves Makkah as the location, opens the
 * dashboard at a set hour and waits until its download of the year records a sync year. It then
 * checks the prayer times screen, the alarms set through AlarmManager, the notifications they post
 * and the settings screens. Helpers turn the scheduled alarms into "<type> HH:mm" strings sorted
 * by trigger time, and fire the alarm of a chosen type. tearDown needs openHome to have run,
 * because it destroys the dashboard controller; it also resets the default time zone.
 */
package com.talvarex

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.widget.TextView
import android.widget.ToggleButton
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.talvarex.models.alerts.AlertsDto
import com.talvarex.models.prayertime.TimingsToReturn
import com.talvarex.repositories.Repository
import com.talvarex.repositories.sharedpref.SharedPrefRepository
import com.talvarex.utils.alertmanager.AlertTypes
import com.talvarex.utils.datetime.DateTimeUtils
import com.talvarex.views.DashboardActivity
import com.talvarex.views.prayertimes.PrayerTimesAdapter
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm
import org.robolectric.shadows.ShadowSensor
import stubserver.StubServer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The prayer times screen, the prayer alerts and the settings, on a year downloaded by home for
 * Makkah, with the device's clock set.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class PrayerTimesAlertsSettingsTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer
    private lateinit var home: ActivityController<DashboardActivity>
    /**
     * A getter, so each use takes a new shadow of the alarm manager.
     */
    private val alarmManager get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    @Before
    fun setUp() {
        server = TestSupport.startServer()
        // Starts each test from an empty store before the location is saved.
        TestSupport.clearStore()
        TestSupport.saveLocation(21.4225, 39.8262, "Makkah")
    }

    @After
    fun tearDown() {
        home.pause().stop().destroy()
        server.stop()
        // Passing null restores the JVM's own default time zone.
        TimeZone.setDefault(null)
    }

    /** Opens home with the clock at hour:00 and waits for its download of the year (which sets the alerts). */
    private fun openHome(hour: Int): DashboardActivity {
        TestSupport.setClock(hour, 0)
        home = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        // getSyncYear stays -1 until the year's times are stored.
        TestSupport.idleUntil { SharedPrefRepository().getSyncYear() != -1 }
        return home.get()
    }

    /**
     * The screen the nav host currently shows, which is its primary navigation fragment.
     */
    private fun fragment() = (home.get().supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

    private fun navigate(id: Int) {
        NavHostFragment.findNavController(fragment()).navigate(id)
        TestSupport.idle(500)
    }

    private fun today() = Repository().getTodaysPrayerTime()!!.timings!!.toTimingsArray()

    private fun hhmm(millis: Long) = SimpleDateFormat("HH:mm", Locale.US).format(Date(millis))

    /**
     * Subtracts minutes * 60000 ms from the prayer's time; for example, a 15:30 prayer minus 15
     * gives "15:15".
     */
    private fun minus(t: TimingsToReturn, minutes: Int) = hhmm(DateTimeUtils.getTimeInMilliseconds(t.prayerTime, false) - minutes * 60000)

    /**
     * Finds an alarm's type by matching its pending intent's action against each AlertTypes value.
     */
    private fun type(alarm: ScheduledAlarm) = AlertTypes.values().first { it.value.toString() == shadowOf(alarm.operation).savedIntent.action }

    /** The scheduled alarms, soonest first, as "<alert type> HH:mm". */
    private fun alarms() = alarmManager.scheduledAlarms.sortedBy { it.triggerAtTime }.map { "${type(it).name} ${hhmm(it.triggerAtTime)}" }

    /**
     * Each prayer at its own time, followed by the ZeroHour alarm at 00:05.
     */
    private fun allDay(day: List<TimingsToReturn>) = day.map { "${it.prayerName} ${it.prayerTime}" } + "ZeroHour 00:05"

    /** Fires the alarm of that type and returns the notification then shown, if any. */
    private fun fire(alertType: AlertTypes): Notification? {
        // Fires the first scheduled alarm of that type, and throws if none is scheduled.
        alarmManager.fireAlarm(alarmManager.scheduledAlarms.first { type(it) == alertType })
        TestSupport.idle(100)
        // Returns the latest notification, so a firing that posts nothing returns an earlier
        // notification if one exists, or null if none does.
        return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.lastOrNull()
    }

    private fun Notification.texts() = "${extras.getCharSequence(Notification.EXTRA_TITLE)} / ${extras.getCharSequence(Notification.EXTRA_TEXT)}"

    /** Chooses a value of a list preference of the shown settings screen, as its dialog does. */
    private fun choose(key: Int, value: String) {
        val preference = (fragment() as PreferenceFragmentCompat).findPreference(app.getString(key)) as ListPreference
        // The change listener can refuse the value, and only an accepted value is stored.
        if (preference.callChangeListener(value)) preference.value = value
        TestSupport.idle(500)
    }

    @Test
    fun prayerTimesScreenShowsTodayWithNextHighlightedBrowsesThreeDaysAndKeepsToggles() {
        // At 02:00 every prayer of the day is still ahead, so Fajr is the next one.
        openHome(2)
        navigate(R.id.prayerTimesFragment)
        val view = fragment().requireView()
        val list = view.findViewById<RecyclerView>(R.id.rvPrayerTimes)
        fun row(i: Int, id: Int) = list.getChildAt(i).findViewById<View>(id)
        val accent = ContextCompat.getColor(app, R.color.colorAccent)
        // Waits until the first row's background takes the accent colour, which marks Fajr as
        // next.
        TestSupport.idleUntil { (row(0, R.id.tvPrayerTime).parent as View).background.let { it is ColorDrawable && it.color == accent } }
        val today = Repository().getTodaysPrayerTime()!!
        assertEquals(today.timings!!.toTimingsArray().map { "${it.prayerName} ${it.prayerTime}" },
            (0 until list.childCount).map { "${(row(it, R.id.tvPrayerTimeName) as TextView).text} ${(row(it, R.id.tvPrayerTime) as TextView).text}" })
        // Only the next prayer's row has the accent background.
        assertEquals(listOf(true, false, false, false, false, false), (0 until 6).map { ((row(it, R.id.tvPrayerTime).parent as View).background as ColorDrawable).color == accent })
        assertEquals("Fajr", view.findViewById<TextView>(R.id.tvRemainingTimePrayerName).text.toString())
        assertEquals(today.date!!.readable, view.findViewById<TextView>(R.id.tvReadableDate).text.toString())
        assertEquals(today.date!!.hijri!!.let { "${it.day} ${it.month!!.en} ${it.year}" }, view.findViewById<TextView>(R.id.tvHijriDate).text.toString())

        val forward = view.findViewById<View>(R.id.ibForward)
        val back = view.findViewById<View>(R.id.ibBack)
        // Three taps forward reach the last day the screen allows, where the forward button hides.
        repeat(3) { forward.performClick() }
        val later = Repository().getPrayerTiming(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 3) }).value!!
        assertEquals(later.date!!.readable, view.findViewById<TextView>(R.id.tvReadableDate).text.toString())
        assertEquals(later.timings!!.toTimingsArray().map { it.prayerTime }, (list.adapter as PrayerTimesAdapter).listItems.map { it.prayerTime })
        assertEquals(View.INVISIBLE, forward.visibility)
        // Six taps back from +3 reach -3, where the back button hides and the forward button shows
        // again.
        repeat(6) { back.performClick() }
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), listOf(back.visibility, forward.visibility))

        // Turns off the fourth row's alert (Asr); after the screen is reopened, only that toggle
        // is off.
        row(3, R.id.tbAlert).performClick()
        home.get().onBackPressed()
        TestSupport.idle(500)
        navigate(R.id.prayerTimesFragment)
        val reopened = fragment().requireView().findViewById<RecyclerView>(R.id.rvPrayerTimes)
        assertEquals(listOf(true, true, true, false, true, true), (0 until 6).map { reopened.getChildAt(it).findViewById<ToggleButton>(R.id.tbAlert).isChecked })

        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        // The Qibla screen needs an accelerometer and a magnetic field sensor, so both are added
        // before its button is tapped.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD))
        fragment().requireView().findViewById<View>(R.id.ivQibla).performClick()
        assertEquals(R.id.qiblaFragment, NavHostFragment.findNavController(fragment()).currentDestination!!.id)
    }

    @Test
    fun downloadSetsAnAlarmPerPrayerFiringNotifiesAndBootSetsThemAgain() {
        repeat(2) { Repository().setAlerts() } // as each start of the dashboard does, here before any download
        assertEquals(1, Repository().getAllAlerts()!!.size) // the day-change alert is replaced, not added to
        openHome(2)
        val today = today()
        // Seven alarms: the six prayers at their times plus ZeroHour.
        assertEquals(allDay(today), alarms())
        Repository().setAlerts() // the stored alerts are replaced, not added to
        assertEquals(7, Repository().getAllAlerts()!!.size)
        assertEquals(allDay(today), alarms())

        // today[2] is Dhuhr, and the text names the saved location.
        assertEquals("Dhuhr at ${today[2].prayerTime} / View prayer times in Makkah", fire(AlertTypes.Dhuhr)!!.texts())

        Repository().clearAllAlerts() // as the retry state does
        assertEquals(emptyList<String>(), alarms())
        // A boot broadcast brings back the same seven alarms.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        TestSupport.idle(100)
        assertEquals(allDay(today), alarms())

        SharedPrefRepository().clearAll() // as a 401 does: no location saved any more
        // With no saved location, the text leaves out the place name.
        assertEquals("Asr at ${today[3].prayerTime} / View your prayer times", fire(AlertTypes.Asr)!!.texts())
    }

    @Test
    fun alertsAlreadyPastAreNotSetAndMinutesBeforeMoveTheAlarm() {
        // Makes Asr's alarm come 15 minutes early.
        SharedPrefRepository().updatePrefAlertTime(R.string.pref_asr_alert_time, 15)
        openHome(10) // Fajr and sunrise are over
        val t = today()
        // At 10:00, Fajr and Sunrise are past and get no alarm, while Asr's alarm is 15 minutes
        // before its time.
        assertEquals(listOf("Dhuhr ${t[2].prayerTime}", "Asr ${minus(t[3], 15)}", "Maghrib ${t[4].prayerTime}", "Isha ${t[5].prayerTime}", "ZeroHour 00:05"), alarms())
        // The stored alerts match the five alarms, so past prayers are not stored either.
        assertEquals(setOf(2, 3, 4, 5, 10), Repository().getAllAlerts()!!.map { it.alertType }.toSet())
    }

    @Test
    fun toggledOffPrayerFiresWithoutNotificationOthersUseTheChosenSound() {
        openHome(2)
        Repository().updatePrayerActivePreference("Asr", false)
        // Sets Maghrib's notification type and the adhan choice the way the settings screen stores
        // them.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString(app.getString(R.string.pref_maghrib_notifications_type), "4")
            .putString(app.getString(R.string.pref_adhan_selection), "2").commit()
        // A toggled-off prayer posts nothing, and no earlier notification exists, so the result is
        // null.
        assertNull(fire(AlertTypes.Asr))

        val channels = app.getSystemService(NotificationManager::class.java)
        val maghrib = fire(AlertTypes.Maghrib)!!
        assertEquals("Maghrib at ${today()[4].prayerTime} / View prayer times in Makkah", maghrib.texts())
        // Maghrib's channel vibrates with this pattern and has no sound.
        assertArrayEquals(longArrayOf(0, 100, 200, 300), channels.getNotificationChannel(maghrib.channelId).vibrationPattern)
        assertNull(channels.getNotificationChannel(maghrib.channelId).sound)
        val dhuhr = fire(AlertTypes.Dhuhr)!!
        // Dhuhr's type was left as it was, so its channel plays the adhan chosen above.
        assertEquals("android.resource://com.talvarex/${R.raw.adham_shaykh}", channels.getNotificationChannel(dhuhr.channelId).sound.toString())
    }

    @Test
    fun dayChangeAlarmSetsTheNewDaysAlarms() {
        // At 23:00 every prayer is past, so only the day-change alarm is set.
        openHome(23) // the day's prayers are over
        assertEquals(listOf("ZeroHour 00:05"), alarms())
        // The clock moves just past midnight before the ZeroHour alarm fires.
        TestSupport.setClock(0, 6)
        fire(AlertTypes.ZeroHour)
        assertEquals(allDay(today()), alarms())
        // each alarm hands its receiver the new day's alert, not the one set for its type the day before
        val delivered = alarmManager.scheduledAlarms.map { shadowOf(it.operation).savedIntent.getBundleExtra("alertsDto")!!.getSerializable("alertsDto") as AlertsDto }
        // Each alarm's payload carries its own trigger time.
        assertEquals(alarmManager.scheduledAlarms.map { it.triggerAtTime }, delivered.map { it.alertTime })
    }

    @Test
    fun settingsMoveTheFajrAlarmAndANewMethodDownloadsOtherTimes() {
        val activity = openHome(2)
        val before = today()
        // Opens settings from the toolbar menu.
        shadowOf(activity).clickMenuItem(R.id.action_settings)
        TestSupport.idle(500)
        val settings = fragment() as PreferenceFragmentCompat
        assertEquals("Makkah", settings.findPreference(app.getString(R.string.pref_users_location)).summary)
        assertEquals("1.7", settings.findPreference(app.getString(R.string.pref_app_version)).summary)

        settings.findPreference(app.getString(R.string.pref_fajr_settings)).performClick()
        TestSupport.idle(500)
        // Fajr's alarm moves to 10 minutes before Fajr and is still the first alarm.
        choose(R.string.pref_fajr_alert_time, "10")
        assertEquals("Fajr ${minus(before[0], 10)}", alarms()[0])

        activity.onBackPressed()
        TestSupport.idle(500)
        // A new calculation method resets the sync year to -1, so the year is downloaded again.
        choose(R.string.pref_calculation_method, "2")
        assertEquals(-1, SharedPrefRepository().getSyncYear())
        activity.onBackPressed() // home downloads again
        TestSupport.idleUntil { SharedPrefRepository().getSyncYear() != -1 }
        val after = today()
        // The new Fajr time differs from the old one, so the stored times were replaced.
        assertNotEquals(before[0].prayerTime, after[0].prayerTime)
        // The 10-minute Fajr setting carries over to the new times.
        assertEquals("Fajr ${minus(after[0], 10)}", alarms()[0])
    }
}
