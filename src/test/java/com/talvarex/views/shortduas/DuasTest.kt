/*
 * Robolectric tests of daily duas, backed by the Realm store behind Repository. setUp clears the
 * store. open builds the dashboard with a saved Makkah location, navigates to duaFragment, and
 * keeps a stub server running only during that start-up. The UI tests tap rows, Previous/Next,
 * toggles and menu items, idling the main looper after each action. They then read the grouped
 * tab's expandable list: Remembered, Favourites and Notes. The last test drives Repository and
 * DailyDuaViewModel directly against the seeded 13 duas.
 */
package com.talvarex.views.shortduas

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.ToggleButton
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.talvarex.R
import com.talvarex.TestSupport
import com.talvarex.models.duas.Dua
import com.talvarex.repositories.Repository
import com.talvarex.repositories.database.DataBaseRepository
import com.talvarex.views.DashboardActivity
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Daily duas: the all-duas list and its filter, detail, toggles, notes and the grouped tab, on the store. */
@RunWith(RobolectricTestRunner::class)
class DuasTest {

    /**
     * Set by open. The store-only test never assigns it.
     */
    private lateinit var activity: DashboardActivity

    @Before
    fun setUp() = TestSupport.clearStore()

    private fun open() {
        val server = TestSupport.startServer()
        TestSupport.saveLocation(21.4225, 39.8262, "Makkah")
        activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        activity.findNavController(R.id.nav_host).navigate(R.id.duaFragment)
        idle()
        server.stop()
    }

    /**
     * Runs the main looper's pending tasks without moving the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun <T : View> v(id: Int): T = activity.findViewById(id)
    private fun title() = v<TextView>(R.id.tvDuaTitle).text.toString()
    private fun click(id: Int) = v<View>(id).performClick().also { idle() }
    private fun menu(id: Int) = shadowOf(activity).clickMenuItem(id).also { idle() }
    private fun row(list: Int, position: Int) = v<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView
    /**
     * Reads only laid-out children (childCount, not the adapter's item count) and skips TextViews
     * that are not shown, such as the note line on a child without a note.
     */
    private fun texts(list: Int, find: (View) -> View?) = v<RecyclerView>(list).let { rv ->
        (0 until rv.childCount).mapNotNull { (find(rv.getChildAt(it)) as? TextView)?.takeIf { t -> t.isShown }?.text?.toString() }
    }
    private fun texts(list: Int, id: Int) = texts(list) { it.findViewById(id) }
    private fun search(text: String, rows: Int) {
        v<EditText>(R.id.etSearch).setText(text)
        // The filter is applied asynchronously, so the test waits for the row count it expects.
        TestSupport.idleUntil { v<RecyclerView>(R.id.rvDuaTabFragment).adapter!!.itemCount == rows }
        idle()
    }
    /**
     * Reads the dua from the store again, by title. first throws if no dua has that title.
     */
    private fun stored(title: String): Dua = Repository().getDuas()!!.dua!!.first { it.title == title }

    /** Expandable group rows react to touches, not clicks. */
    private fun touch(view: View) {
        // A down and an up event at the view's centre, in window coordinates, sent through the
        // decor view, act as a tap.
        val xy = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, xy[0] + view.width / 2f, xy[1] + view.height / 2f, 0))
        idle()
    }

    @Test
    fun marksAndNotesShowInTheirGroupsAndStay() {
        open()
        assertEquals(13, v<RecyclerView>(R.id.rvDuaTabFragment).adapter!!.itemCount)
        row(R.id.rvDuaTabFragment, 1).performClick(); idle()
        assertEquals("After eating", title())
        // The detail list opened on "After eating" holds one entry.
        assertEquals(1, v<RecyclerView>(R.id.rvDuaDetail).adapter!!.itemCount)
        click(R.id.btnPrevious)
        assertEquals("Before eating", title())
        // On the first dua, Previous is invisible, not gone.
        assertEquals(View.INVISIBLE, v<View>(R.id.btnPrevious).visibility)
        click(R.id.tbFavorite)
        // This marks "After eating", the second dua, as both favourite and remembered. "Before
        // eating" was made favourite just above.
        click(R.id.btnNext); click(R.id.tbFavorite); click(R.id.tbRemembered)
        click(R.id.btnNext)
        assertEquals("Entering the home", title())
        click(R.id.btnNotes)
        // Backing out of the notes without saving returns to the same dua.
        activity.onBackPressed(); idle()
        assertEquals("Entering the home", title())
        click(R.id.btnNotes)
        v<EditText>(R.id.etDuaNotes).setText("Right foot first")
        // Saving returns to the dua's detail, not to the list.
        menu(R.id.action_save)
        // Back on the noted dua, whose neighbours keep their marks
        assertEquals("Entering the home", title())
        click(R.id.btnPrevious)
        assertEquals("After eating", title())
        assertTrue(v<ToggleButton>(R.id.tbFavorite).isChecked && v<ToggleButton>(R.id.tbRemembered).isChecked)

        activity.onBackPressed(); idle()
        v<ViewPager>(R.id.vp_duas).setCurrentItem(1, false); idle()
        // Group order is Remembered, Favourites, Notes.
        assertEquals(listOf("Remembered", "Favourites", "Notes"), texts(R.id.rvSelectionTab, R.id.tvExpParentTitle))
        // Counts: Remembered holds After eating, Favourites holds Before and After eating, and
        // Notes holds Entering the home.
        assertEquals(listOf("1", "2", "1"), texts(R.id.rvSelectionTab, R.id.tvCount))
        touch(row(R.id.rvSelectionTab, 1))
        // Expanding Favourites at position 1 puts its two children at positions 2 and 3, which
        // pushes Notes to position 4.
        touch(row(R.id.rvSelectionTab, 4))
        assertEquals(listOf("Before eating", "After eating", "Entering the home"), texts(R.id.rvSelectionTab, R.id.tvExpChildTitle))
        // The child row shows a shortened note: "Right foot first" appears as "Right foot ...".
        assertEquals(listOf("Right foot ..."), texts(R.id.rvSelectionTab, R.id.tvExpChildNote))

        // The noted dua opened from its group: share sends the note out, delete asks first
        row(R.id.rvSelectionTab, 5).performClick(); idle()
        assertEquals("Entering the home", title())
        click(R.id.btnNotes)
        assertEquals("Right foot first", v<EditText>(R.id.etDuaNotes).text.toString())
        menu(R.id.action_share)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text starts with the title and note lines, followed by the dua's own text.
        assertTrue(text, text.startsWith("Title: Entering the home\nNotes: Right foot first\n") && "In the name of Allah we enter" in text)
        menu(R.id.action_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle()
        assertEquals("Entering the home", title())
        // Deleting empties the stored note and resets its flag. The detail stays on the same dua.
        assertEquals("" to false, stored("Entering the home").let { it.note to it.isNoteAdded })
    }

    @Test
    fun searchNarrowsTheListOrShowsNoResults() {
        open()
        // The search ignores case: "EATING" matches two titles.
        search("EATING", 2)
        // The title is child 1 of each row's view.
        assertEquals(listOf("Before eating", "After eating"), texts(R.id.rvDuaTabFragment) { (it as ViewGroup).getChildAt(1) })
        search("zzz", 0)
        assertEquals(View.VISIBLE, v<View>(R.id.tvNoDuaFound).visibility)
        // With no results, the message shows and the list turns invisible, not gone.
        assertEquals(View.INVISIBLE, v<View>(R.id.rvDuaTabFragment).visibility)
        search("", 13)
        assertEquals(View.INVISIBLE, v<View>(R.id.tvNoDuaFound).visibility)
        assertEquals(View.VISIBLE, v<View>(R.id.rvDuaTabFragment).visibility)
        // A filtered row opens its dua at its place in the whole list
        search("the home", 2)
        row(R.id.rvDuaTabFragment, 1).performClick(); idle()
        // "the home" matches Entering and Leaving the home. Row 1 of the filtered list is "Leaving
        // the home".
        assertEquals("Leaving the home", title())
        click(R.id.btnPrevious)
        // Previous lands on Entering, its neighbour in the whole list, so the detail keeps each
        // dua's place in the full list.
        assertEquals("Entering the home", title())
    }

    @Test
    fun storeSeedsOnceAndUpdatesBuildTheGroups() {
        val repo = Repository()
        // The first getDuas fills the store with the 13 duas.
        val duas = repo.getDuas()!!
        assertEquals(13, duas.dua!!.size)
        assertEquals(2, duas.dua!![0]!!.subdua!!.size)
        repo.getDuas()
        val realm = Realm.getDefaultInstance()
        // Calling getDuas again leaves exactly one stored root, so seeding happens only once.
        assertEquals(1, realm.where(com.talvarex.models.duas.DuasRootDto::class.java).findAll().size)
        realm.close()

        // Each group becomes a pair of its titles and its count, in the order Remembered,
        // Favourites, Notes.
        fun groups() = DailyDuaViewModel().getExpandableListItems().map { g -> g.duaRootDto.dua!!.map { it.title } to g.count }
        // Indexes into duas.dua: 0 is "Before eating", 1 is "After eating", 2 is "Entering the
        // home".
        repo.updateFavoriteDua(true, duas, 0)
        repo.updateFavoriteDua(true, duas, 1)
        repo.updateRememberDua(true, duas, 1)
        repo.updateNotes(duas, 2, "At the door")
        assertEquals(listOf(listOf("After eating") to 1, listOf("Before eating", "After eating") to 2, listOf("Entering the home") to 1), groups())
        assertEquals("At the door", stored("Entering the home").note)

        // An update through a group's own list (the detail opened from the grouped tab) reaches the stored dua
        val favourites = DailyDuaViewModel().getExpandableListItems()[1].duaRootDto
        // Position 0 in the Favourites group's own list is "Before eating". Clearing it there also
        // clears the stored dua.
        repo.updateFavoriteDua(false, favourites, 0)
        repo.updateRememberDua(false, duas, 1)
        repo.deleteNote(duas, 2)
        // The Remembered and Notes groups are empty, and only "After eating" remains a favourite.
        assertEquals(listOf(emptyList<String>() to 0, listOf("After eating") to 1, emptyList<String>() to 0), groups())
        assertEquals("" to false, stored("Entering the home").let { it.note to it.isNoteAdded })

        // A prayer download clears its own tables and keeps the duas and their marks
        DataBaseRepository().clearPrayerData()
        // The Favourites group still holds "After eating" after the prayer tables are cleared.
        assertEquals(listOf("After eating") to 1, groups()[1])
    }
}
