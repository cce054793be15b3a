/*
 * Opens the names screen from the dashboard's second tile and plays the recitation on
 * Robolectric's media player, whose length addNamesAudio registers. The range bar picks the first
 * and last name to play, and the fragment highlights the row of the name being recited. listen
 * advances the main looper in 100 ms steps and records the set of highlighted rows each time it
 * changes, so a test compares whole sequences of highlights instead of single snapshots. The
 * Choreographer is paused after setup so that frames follow the looper's clock.
 */
package com.talvarex.views.allahnames

import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaygoo.widget.RangeSeekBar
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import stubserver.StubServer

/** The 99 names and the recitation over the chosen range, the name being recited highlighted. */
@RunWith(RobolectricTestRunner::class)
class AllahNamesTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer
    private lateinit var controller: ActivityController<DashboardActivity>

    @Before
    fun setUp() {
        server = TestSupport.startServer()
        TestSupport.clearStore()
        TestSupport.saveLocation(51.5074, -0.1278, "London")
        TestSupport.addNamesAudio()
        controller = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        // The dashboard binds its tiles after loading, so the lambda is retried until position 1
        // has a view, which is then clicked.
        val names = { view<RecyclerView>(R.id.rcvDashboard).findViewHolderForAdapterPosition(1)?.itemView }
        TestSupport.idleUntil { names() != null }
        names()!!.performClick()
        TestSupport.idle(500)
        // Frames come at their times, as on a device (not each advancing the clock).
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        server.stop()
    }

    private fun <T : View> view(id: Int): T = controller.get().findViewById(id)
    private fun text(id: Int) = view<TextView>(id).text.toString()
    private val list get() = view<RecyclerView>(R.id.rvAllahNames)
    private val rangeBar get() = view<RangeSeekBar>(R.id.rsbarAllahNames)
    private fun playPause() = view<View>(R.id.ivPlayPause).performClick()

    private fun texts(v: View): List<CharSequence> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text)

    /** The numbers of the names whose rows are highlighted. */
    private fun highlighted() = (0 until list.childCount).map { list.getChildAt(it) }
        .filter { (it.background as? ColorDrawable)?.color == app.getColor(R.color.colorAccent) }
        .map { list.getChildAdapterPosition(it) + 1 }

    /** Runs the player for the time given (or until it stops), recording each change of the highlighted names. */
    private fun listen(millis: Int, untilStopped: Boolean = false): List<List<Int>> {
        val turns = mutableListOf(highlighted())
        for (t in 100..millis step 100) {
            TestSupport.idle(100)
            // Changes are recorded only while the item animator is idle, so a row caught in the
            // middle of a change is not read as an extra step.
            if (!list.itemAnimator!!.isRunning && turns.last() != highlighted()) turns += highlighted()
            // The range bar is disabled while playing, so its being enabled again marks the end of
            // playback.
            if (untilStopped && rangeBar.isEnabled) break
        }
        return turns
    }

    @Test
    fun playsTheChosenRangeHighlightingEachNameInTurnUntilPaused() {
        assertEquals(99, list.adapter!!.itemCount)
        assertEquals("1 Ar-Rahmaan The Beneficent", texts(list.getChildAt(0)).take(3).joinToString(" "))

        rangeBar.setValue(5f, 9f)
        assertEquals("5-9", text(R.id.tvMin) + "-" + text(R.id.tvMax))
        playPause()
        // 18.068 s (name 5) + 4.5 s: names 5, 6 and 7 have begun
        assertEquals(listOf(listOf<Int>(), listOf(5), listOf(6), listOf(7)), listen(4500))
        assertEquals("00:04/00:07", text(R.id.tvAudioTime))

        playPause()
        // While paused, the highlight stays on name 7 for 3 s, the clock does not move, and the
        // bar is enabled again so the range can be changed.
        assertEquals(listOf(listOf(7)), listen(3000))
        assertEquals("00:04/00:07 true", text(R.id.tvAudioTime) + " " + rangeBar.isEnabled)

        // playing on takes a new player and releases the paused one
        val player = { AllahNamesFragment::class.java.getDeclaredField("mediaPlayer").apply { isAccessible = true }
            .get(controller.get().supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.primaryNavigationFragment) as MediaPlayer }
        val paused = player()
        playPause()
        // END is the shadow player's state once it has been released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(paused).state)
    }

    @Test
    fun eachRangeHighlightsItsNamesInTurnThenClearsAndStops() {
        // A range at each end of the list and a single name: each starts and finishes with no
        // highlight.
        mapOf((1 to 2) to listOf(1, 2), (5 to 5) to listOf(5), (98 to 99) to listOf(98, 99)).forEach { (range, names) ->
            rangeBar.setValue(range.first.toFloat(), range.second.toFloat())
            playPause()
            // listen may run for up to 60 s but stops as soon as playback ends; the range is used
            // as the failure message.
            assertEquals("$range", listOf(listOf<Int>()) + names.map { listOf(it) } + listOf(listOf<Int>()), listen(60000, true))
            assertEquals("00:00/00:00", text(R.id.tvAudioTime))
        }
    }
}
