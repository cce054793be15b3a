/*
 * Opens the dashboard with Makkah saved, against the stub server, and checks the home screen: the
 * year's calendar is downloaded once and reused, the countdown names the next prayer, the retry
 * state appears when the server is down, the donation banner rotates, and a late place lookup is
 * dropped. open destroys any earlier controller before it builds a new one, so a test can reopen
 * home. setClock shifts the default time zone to set the device's clock, and tearDown restores the
 * machine's zone. Requests logged by the stub server are counted to check how often each endpoint
 * is hit.
 */
package com.talvarex.views.home

import android.view.View
import android.widget.TextView
import com.batoulapps.adhan.CalculationMethod
import com.batoulapps.adhan.Coordinates
import com.batoulapps.adhan.Madhab
import com.batoulapps.adhan.PrayerTimes
import com.batoulapps.adhan.data.DateComponents
import com.talvarex.DeviceGeocoder
import com.talvarex.R
import com.talvarex.TestSupport
import com.talvarex.repositories.Repository
import com.talvarex.utils.datetime.DateTimeUtils
import com.talvarex.utils.service.FetchAddressIntentService
import com.talvarex.views.DashboardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.text.SimpleDateFormat
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Home in Makkah: the year's download, the ticker, the retry state and the donation banner. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class HomeTest {

    private lateinit var server: StubServer
    /**
     * Nullable, so a test can close home itself and set it to null, leaving tearDown nothing to
     * destroy.
     */
    private var home: ActivityController<DashboardActivity>? = null

    @Before
    fun setUp() {
        server = TestSupport.startServer()
        TestSupport.clearStore()
        TestSupport.saveLocation(21.4225, 39.8262, "Makkah")
    }

    @After
    fun tearDown() {
        home?.pause()?.stop()?.destroy()
        server.stop()
        TimeZone.setDefault(null)
    }

    private fun open(): DashboardActivity {
        home?.pause()?.stop()?.destroy()
        home = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        return home!!.get()
    }

    private fun DashboardActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Counts logged GETs of the calendar path; each test starts its own server, so the count
     * covers only that server's requests.
     */
    private fun calendarCalls() = server.requests.count { it == "GET /v1/calendar" }

    @Test
    fun downloadsTheYearOnceAndCountsDownToFajr() {
        // Setting the clock to 04:00 before opening makes the ticker count down to Fajr, which the
        // next line waits for.
        TestSupport.setClock(4, 0)
        var activity = open()
        TestSupport.idleUntil { activity.text(R.id.tvRemainingTimePrayerName) == "Fajr" }
        // Fajr as the adhan library computes it for Makkah today, with the default method (Karachi) and school
        val fajr = PrayerTimes(Coordinates(21.4225, 39.8262), DateComponents.from(Date()),
            CalculationMethod.KARACHI.parameters.apply { madhab = Madhab.HANAFI }).fajr
        // in Makkah's wall-clock time, against the device's clock at 04:00
        val fajrAt = ZonedDateTime.ofInstant(fajr.toInstant(), ZoneId.of("Asia/Riyadh"))
        // Minutes from the device's clock to Fajr's hour and minute in Makkah: for example, Fajr
        // at 05:10 against 04:00 gives 310 − 240 = 70.
        val minutesLeft = fajrAt.hour * 60 + fajrAt.minute - LocalTime.now().let { it.hour * 60 + it.minute }
        val shown = activity.text(R.id.tvRemainingTimeCounter).split(':').map { it.toInt() }
        // The counter shows hours and minutes; one minute of slack covers the clock turning over
        // between the app's reading and this one.
        assertTrue("${shown} vs $minutesLeft min", Math.abs(shown[0] * 60 + shown[1] - minutesLeft) <= 1)
        assertEquals("Makkah", activity.text(R.id.tvLocationName))
        // The Hijri date shown is built from the stored day's day, English month name and year.
        val today = Repository().getTodaysPrayerTime()!!.date!!.hijri!!
        assertEquals("${today.day} ${today.month!!.en} ${today.year}", activity.text(R.id.tvHijriDate))
        assertEquals(1, calendarCalls())

        // On reopening, the year is already stored, so the ticker shows without a second calendar
        // request.
        activity = open()
        TestSupport.idleUntil { activity.findViewById<View>(R.id.clTickerContent).isShown }
        assertEquals(1, calendarCalls())
    }

    @Test
    fun aFailedDownloadShowsRetryAndItsErrorThenRetryLoads() {
        server.stop()
        val activity = open()
        TestSupport.idleUntil { activity.findViewById<View>(R.id.llRetry).isShown }
        assertEquals("Something Went Wrong, please check network", ShadowToast.getTextOfLatestToast())

        // The new server listens on the old port, so the app's configured address still reaches
        // it; its request log starts empty, hence the count of 1 after retry.
        server = StubServer.start(server.port())
        activity.findViewById<View>(R.id.llRetry).performClick()
        TestSupport.idleUntil { activity.findViewById<View>(R.id.clTickerContent).isShown }
        assertEquals(1, calendarCalls())
    }

    @Test
    fun theCountdownTargetsThePrayerAfterEachBoundary() {
        open()
        TestSupport.idleUntil { Repository().isPrayerTimesDownloaded() }
        val day = Repository().getTodaysPrayerTime()!!
        val names = listOf("Fajr", "Sunrise", "Dhuhr", "Asr", "Maghrib", "Isha", "Fajr")
        val times = day.timings!!.let { listOf(it.fajr, it.sunrise, it.dhuhr, it.asr, it.maghrib, it.isha) }
        val hhmm = SimpleDateFormat("HH:mm", Locale.US)
        // a minute before Fajr, then a minute after each prayer: the next one, highlighted except after Isha
        (listOf(DateTimeUtils.getTimeInMilliseconds(times[0], false) - 60000) +
            times.map { DateTimeUtils.getTimeInMilliseconds(it, false) + 60000 }).forEachIndexed { i, at ->
            val (hour, minute) = hhmm.format(Date(at)).split(':').map { it.toInt() }
            TestSupport.setClock(hour, minute)
            val ticker = Repository().getPrayerCountDown(day)
            assertEquals(at.toString(), names[i] to (i < 6), ticker.prayerName to ticker.highlightRow)
        }
    }

    @Test
    fun theBannerRotatesTheServersDonationsAndDonateOpensTheShownOne() {
        val activity = open()
        TestSupport.idleUntil { activity.findViewById<View>(R.id.llDonationBanner).isShown }
        // Ten seconds let the banner rotate, yet the project list must still have been fetched
        // only once.
        TestSupport.idle(10000)
        assertEquals(1, server.requests.count { it == "GET /api/Projects" })
        activity.findViewById<View>(R.id.btnDonateNow).performClick()
        assertEquals("https://donations.example/donate/orphan-care", shadowOf(activity).nextStartedActivity.dataString)
        // back from the donation page, the banner goes on to the next one
        home!!.pause().stop().restart().resume()
        TestSupport.idle(10000)
        activity.findViewById<View>(R.id.btnDonateNow).performClick()
        assertEquals("https://donations.example/donate/winter-relief", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun aPlaceLookupAnsweringAfterHomeClosedIsDropped() {
        TestSupport.saveLocation(21.4225, 39.8262, "Unknown place")
        // With the saved name unknown and no known places, opening home starts a place lookup
        // service, which is captured below before home closes.
        DeviceGeocoder.known = emptyList()
        open()
        val lookup = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        home!!.pause().stop().destroy()
        home = null
        // The captured lookup runs only after home is destroyed, so its answer has no screen left
        // to reach.
        val service = Robolectric.buildService(FetchAddressIntentService::class.java, lookup).create().startCommand(0, 1).get()
        TestSupport.idleUntil { shadowOf(service).isStoppedBySelf }
        // The extra idle delivers anything the service posted to the main thread before the stored
        // name is checked; that name must stay unchanged.
        TestSupport.idle(100)
        assertEquals("Unknown place", Repository().getUsersLocation().locationName)
    }
}
