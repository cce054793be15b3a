/*
 * Robolectric tests of MakkahMadinaActivity, run against a stub server that each test starts and
 * stops. Each test opens the activity with a stream type extra, or with none. It then polls the
 * main looper until the player inside the Makkah or Madina container shows "PLAYING <id>". Finally
 * it checks the toolbar title, the live video id stored through SharedPrefRepository, and how the
 * bars and orientation behave in full screen. Every read of a stored id builds a new
 * SharedPrefRepository, so the assertions check what was persisted. tearDown clears the
 * "stub.offline" property, so an offline channel set by one test cannot reach the next.
 */
package com.talvarex.views.makkahmadina

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.talvarex.R
import com.talvarex.TestSupport
import com.talvarex.repositories.sharedpref.SharedPrefRepository
import com.talvarex.utils.encryption.CipherUtil
import com.talvarex.views.home.HomeFragmentDirections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** The Makkah and Madina tabs play the live video the server's search gives for each channel. */
@RunWith(RobolectricTestRunner::class)
class MakkahMadinaTest {

    /**
     * The ids that the stub server's search returns for the two channels. The tests compare them
     * with both the player's text and the stored ids.
     */
    private val makkah = "mK7qH2vLx0A"
    private val madina = "mD3nP8wRt5E"
    /**
     * Set in setUp for each test. tearDown stops it, and one test also stops it partway through to
     * make a search fail.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestSupport.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
        // System properties live for the whole JVM, so a setting left here would carry into every
        // later test.
        System.clearProperty("stub.offline")
    }

    /** Opened as the home tile and drawer open it: the navigation action's streamType as an extra. */
    private fun open(streamType: Int): ActivityController<MakkahMadinaActivity> {
        // open(0) is the Makkah tab in these tests. The generated action's arguments Bundle
        // becomes the intent's extras.
        val action = HomeFragmentDirections.actionHomeFragmentToMakkahMadinaActivity().setStreamType(streamType)
        val intent = Intent(RuntimeEnvironment.getApplication(), MakkahMadinaActivity::class.java).putExtras(action.arguments)
        // setup() runs create, start, postCreate, resume and visible, so the first stream load has
        // already begun when this returns.
        return Robolectric.buildActivity(MakkahMadinaActivity::class.java, intent).setup()
    }

    /** What the player stand-in shows: its state and the video id it plays. */
    private fun player(activity: MakkahMadinaActivity, id: Int) =
        (activity.findViewById<ViewGroup>(id)?.getChildAt(0) as? TextView)?.text?.toString()

    /**
     * getTabAt(...)!! throws if the position is out of range. select() fires the tab listener,
     * which is what switches streams. Position 0 is Makkah and 1 is Madina.
     */
    private fun selectTab(activity: MakkahMadinaActivity, position: Int) =
        activity.findViewById<TabLayout>(R.id.tlLiveStreamOptions).getTabAt(position)!!.select()

    /**
     * Waits until more than count toasts have been shown in total, then returns the newest one's
     * text. The caller passes the number of toasts already seen: 0 before the first message and 1
     * before the second.
     */
    private fun toastAfter(count: Int): String {
        TestSupport.idleUntil { ShadowToast.shownToastCount() > count }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun makkahPlaysItsLiveVideoThenMadinaTabPlaysMadinas() {
        val controller = open(0)
        val activity = controller.get()
        val title = activity.findViewById<TextView>(R.id.toolbarTitle)
        // The search and the player load asynchronously, so the test polls instead of asserting at
        // once.
        TestSupport.idleUntil { player(activity, R.id.ypViewMakkah) == "PLAYING $makkah" }
        assertEquals("Makkah", title.text)
        // A successful search saves the id it found, so a later launch can play it without
        // searching again.
        assertEquals(makkah, SharedPrefRepository().makkahLiveVideoId)
        // Back from the background, the player's full-screen button (a tap on the stand-in) still hides the bars.
        val tabs = activity.findViewById<View>(R.id.tlLiveStreamOptions)
        // The pause and resume cycle comes before the tap, so the check covers click handling
        // after a return from the background.
        controller.pause().resume()
        activity.findViewById<View>(R.id.ypViewMakkah).performClick()
        assertEquals(View.GONE, tabs.visibility)
        // The second click leaves full screen, so the tab switch below starts with the bars
        // showing.
        activity.findViewById<View>(R.id.ypViewMakkah).performClick()

        selectTab(activity, 1)
        TestSupport.idleUntil { player(activity, R.id.ypViewMadina) == "PLAYING $madina" }
        assertEquals("Madina", title.text)
        // After the switch the Makkah container has no player text, so only one stream is present
        // at a time.
        assertEquals(null, player(activity, R.id.ypViewMakkah))
        assertEquals(madina, SharedPrefRepository().madinaLiveVideoId)

        // Full screen hides the bars and asks for landscape, also after a return from the background.
        val decor = activity.window.decorView
        controller.pause().resume()
        activity.findViewById<View>(R.id.ypViewMadina).performClick()
        assertEquals(View.GONE, tabs.visibility)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        // ANDing with the flag gives a non-zero result only when the fullscreen flag is set on the
        // decor view.
        assertNotEquals(0, decor.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN)
        activity.findViewById<View>(R.id.ypViewMadina).performClick()
        assertEquals(View.VISIBLE, tabs.visibility)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        // Leaving full screen resets every system UI flag to 0, not only the fullscreen one.
        assertEquals(0, decor.systemUiVisibility)

        // Turning the device is handled by the same activity: landscape hides the bars too.
        controller.configurationChange(Configuration(activity.resources.configuration)
            .apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        assertSame(activity, controller.get())
        // The bars are hidden by the configuration change alone, with no full-screen tap.
        assertEquals(View.GONE, tabs.visibility)
    }

    @Test
    fun noLiveVideoAndFailedSearchShowTheirMessages() {
        // The property's value names the channel for which the stub reports no live video. Here
        // that is the Makkah search.
        System.setProperty("stub.offline", "UClIIopOeuwL8KEK0wnFcodw")
        val activity = open(0).get()
        assertEquals("No results found", toastAfter(0))
        // The loading dialog is dismissed once the empty result arrives.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // After an empty result, the stored id is empty and the container holds a player whose
        // text is empty.
        assertEquals("", SharedPrefRepository().makkahLiveVideoId)
        assertEquals("", player(activity, R.id.ypViewMakkah))

        // With the server stopped, the Madina search fails outright. That gives the second,
        // different message.
        server.stop()
        selectTab(activity, 1)
        assertEquals("Unable to load the stream", toastAfter(1))
        assertEquals("", player(activity, R.id.ypViewMadina))
    }

    @Test
    fun storedIdPlaysWithoutSearchAndOneThePlayerRefusesIsSearchedAgain() {
        // A stored id is played without any search. "gone" is an id the player refuses, which
        // sends the activity back to search.
        SharedPrefRepository().makkahLiveVideoId = "abcdefghijk"
        SharedPrefRepository().madinaLiveVideoId = "gone"
        val activity = open(0).get()
        // The stored id plays, and the server is never asked.
        TestSupport.idleUntil { player(activity, R.id.ypViewMakkah) == "PLAYING abcdefghijk" }

        selectTab(activity, 1)
        TestSupport.idleUntil { player(activity, R.id.ypViewMadina) == "PLAYING $madina" }
        assertEquals(madina, SharedPrefRepository().madinaLiveVideoId)

        // The id is changed while the Madina tab is showing. The Makkah tab picks up the new value
        // when it is selected again, so the stored id is read on each selection.
        SharedPrefRepository().makkahLiveVideoId = "gone"
        selectTab(activity, 0)
        TestSupport.idleUntil { player(activity, R.id.ypViewMakkah) == "PLAYING $makkah" }
        assertEquals(makkah, SharedPrefRepository().makkahLiveVideoId)
    }

    @Test
    fun openedWithoutStreamTypeShowsNoStreamUntilATabIsChosen() {
        // No extras, so the activity has no streamType argument.
        val intent = Intent(RuntimeEnvironment.getApplication(), MakkahMadinaActivity::class.java)
        val activity = Robolectric.buildActivity(MakkahMadinaActivity::class.java, intent).setup().get()
        // Until a tab is chosen, the Makkah container holds no player at all.
        assertEquals(null, player(activity, R.id.ypViewMakkah))
        selectTab(activity, 1)
        TestSupport.idleUntil { player(activity, R.id.ypViewMadina) == "PLAYING $madina" }
        assertEquals("Madina", activity.findViewById<TextView>(R.id.toolbarTitle).text)
    }

    @Test
    fun liveVideoIdIsStoredEncryptedAndReadBack() {
        SharedPrefRepository().makkahLiveVideoId = makkah
        assertEquals(makkah, SharedPrefRepository().makkahLiveVideoId)
        val stored = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).all
        // The default preferences contain neither the plain id nor the plain key name.
        assertFalse(stored.toString().contains(makkah) || stored.containsKey("makkah_live_video_id"))
        val cipher = CipherUtil()
        // The key is encrypted too: the entry is found under the encrypted key name, and
        // decrypting its value gives the id back. This lookup only works if encrypt gives the same
        // output each time it is called with the same input.
        assertEquals(makkah, cipher.decrypt(stored[cipher.encrypt("makkah_live_video_id")] as String))
    }
}
