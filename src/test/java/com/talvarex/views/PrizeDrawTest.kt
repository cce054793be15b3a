/*
 * Exercises the prize draw screens of DashboardActivity, opened by a dynamic link, against the
 * stub server. add types a code, taps add and waits until the verification spinner hides, so the
 * server's verdict is in before anything is asserted. validate and enterElsewhere call the app's
 * repositories directly and wait on their LiveData; they act as another device using the same
 * server. Each test starts with an empty store and Constants.prizeDrawItems reset, so codes added
 * in one test cannot carry over into the next.
 */
package com.talvarex.views

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.talvarex.R
import com.talvarex.TestSupport
import com.talvarex.models.prizedraw.PrizeDrawDto
import com.talvarex.repositories.remote.manage.PrizeDrawRepository
import com.talvarex.repositories.remote.manage.ValidatePrizeDrawRepository
import com.talvarex.utils.Constants
import com.talvarex.utils.stringcolor.StringUtil
import com.talvarex.views.prizedraw.PrizeDrawAdapter
import io.reactivex.disposables.CompositeDisposable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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

/** The prize draw — codes checked and listed, the entry form and its submission, leaving with codes. */
@RunWith(RobolectricTestRunner::class)
class PrizeDrawTest {

    private lateinit var server: StubServer
    private lateinit var controller: ActivityController<DashboardActivity>
    private val activity get() = controller.get()
    private val form = listOf(R.id.etFullName to "Amina Khan", R.id.etAddress to "12", R.id.etStreet to "High Street",
        R.id.etCity to "London", R.id.etPostalCode to "E1 6QL", R.id.etPhoneNumber to "+447700900123",
        R.id.etEmailAddress to "amina@example.com")

    @Before
    fun setUp() {
        server = TestSupport.startServer()
        TestSupport.clearStore()
        TestSupport.saveLocation(51.5074, -0.1278, "London")
        // prizeDrawItems is a process-wide field that outlives a single test in the same JVM, so
        // it is set back to 0 here.
        Constants.prizeDrawItems = 0
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        server.stop()
    }

    /** Opens the app from a dynamic link, as the link's intent filter does. */
    private fun launchWithLink() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://talvarex.page.link/prize-draw"))
        // setClass sends the intent to DashboardActivity while keeping the VIEW action and the
        // link's data, which is how the activity receives a link opened from outside; setup then
        // runs it through create to resume.
        controller = Robolectric.buildActivity(DashboardActivity::class.java, link.setClass(RuntimeEnvironment.getApplication(), DashboardActivity::class.java)).setup()
        // The 100 ms idle lets the navigation to prizeDrawFragment finish before the first
        // assertion.
        TestSupport.idle(100)
    }

    private fun destination() = activity.findNavController(R.id.nav_host).currentDestination!!.id
    private fun <T : View> v(id: Int): T = activity.findViewById(id)
    private fun str(id: Int) = activity.getString(id)
    private fun click(id: Int) = v<View>(id).performClick().also { TestSupport.idle(100) }
    /**
     * While the list has no adapter yet, the safe cast and orEmpty give an empty list, so codes()
     * can be asserted before any code is added.
     */
    private fun codes() = (v<RecyclerView>(R.id.rvPrizeDrawCodes).adapter as PrizeDrawAdapter?)?.listItems?.toList().orEmpty()
    /**
     * ShadowDialog keeps the most recently shown dialog; the cast fails if that dialog is not an
     * AppCompat AlertDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun answer(button: Int) = dialog().getButton(button).performClick().also { TestSupport.idle(100) }
    private fun message() = dialog().findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** Types a code and adds it, waiting for the server's answer. */
    private fun add(code: String): EditText {
        v<EditText>(R.id.etVerificationCode).setText(code)
        click(R.id.btnAddCode)
        // The test waits on the spinner instead of a fixed delay, because the server's reply comes
        // back on a network thread.
        TestSupport.idleUntil { v<View>(R.id.pbVerifyCode).visibility != View.VISIBLE }
        // The field is read after the answer arrives, so callers see its text cleared on success
        // or its error set on refusal.
        return v(R.id.etVerificationCode)
    }

    private fun fill(vararg fields: Pair<Int, String>) = fields.forEach { (id, text) -> v<EditText>(id).setText(text) }

    private fun <T> await(data: androidx.lifecycle.LiveData<T>): T {
        // value stays null until the repository posts its answer, so a repository that posts null
        // would make this time out.
        TestSupport.idleUntil { data.value != null }
        return data.value!!
    }

    /** The server's answer on a code, through the app's own repository. */
    private fun validate(code: String) =
        await(ValidatePrizeDrawRepository().validatePrizeDrawCode(CompositeDisposable(), code)) as PrizeDrawDto

    /** Another entry sent with these codes (as from another device). */
    private fun enterElsewhere(codes: String) = await(PrizeDrawRepository().enterPrizeDrawCode(CompositeDisposable(), codes,
        "Bilal Ahmed", "+447700900456", "bilal@example.com", "3", "Mile End Road", "E1 4NS", "London")) as PrizeDrawDto

    @Test
    fun linkOpensPrizeDrawAndAnEntryIsSubmitted() {
        launchWithLink()
        assertEquals(R.id.prizeDrawFragment, destination())
        add("UJZDE8GX")
        add("D6NCF10E")
        // Codes are typed bare and listed with a dash after the second and sixth characters:
        // UJZDE8GX becomes UJ-ZDE8-GX.
        assertEquals(listOf("UJ-ZDE8-GX", "D6-NCF1-0E"), codes())
        click(R.id.btnProceed)
        assertEquals(R.id.prizeDrawFormFragment, destination())
        fill(*form.toTypedArray())
        click(R.id.btnSubmit)
        // Submission goes to the server, so the test waits until a dialog is actually showing.
        TestSupport.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(str(R.string.prize_draw_success), message())
        answer(DialogInterface.BUTTON_POSITIVE)
        assertEquals(R.id.homeFragment, destination())
        // After the entry succeeds, the server holds its codes as used, so validating one of them
        // now returns the used message.
        assertEquals("The code D6-NCF1-0E has already been used", validate("D6-NCF1-0E").message)
    }

    @Test
    fun codeChecks() {
        // Another entry uses PF-91DH-OD first and must come back with error 0; that code is
        // refused further down as already used.
        assertEquals(0, enterElsewhere("PF-91DH-OD").error)
        launchWithLink()
        // length: an unfilled mask
        assertEquals(str(R.string.enter_valid_code), add("UJ-ZDE8-G").error)
        // pattern: two, four and two letters or digits
        assertTrue(StringUtil.validPrizeCodePattern("ab-12CD-9z"))
        // Lower case passes, but each of these fails: no dashes, wrong group lengths, an
        // underscore, a trailing dash, a leading space.
        listOf("AB1234CD", "AB-123-CDE", "AB-12_4-CD", "AB-1234-CD-", " AB-1234-CD").forEach { assertFalse(it, StringUtil.validPrizeCodePattern(it)) }
        // accepted, then a duplicate in other case
        assertEquals("", add("UJZDE8GX").text.toString())
        // The duplicate check ignores case, so ujzde8gx matches the UJZDE8GX already accepted.
        assertEquals(str(R.string.code_duplicate), add("ujzde8gx").error)
        // unknown, and used by another entry: the server refuses both
        for (code in listOf("AAAAAAAA", "PF91DHOD")) {
            val toasts = ShadowToast.shownToastCount()
            add(code)
            assertEquals(toasts + 1, ShadowToast.shownToastCount())
            assertEquals(str(R.string.code_is_invalid), ShadowToast.getTextOfLatestToast())
        }
        assertEquals(listOf("UJ-ZDE8-GX"), codes())
        // deleting asks first
        add("D6NCF10E")
        val rows = v<RecyclerView>(R.id.rvPrizeDrawCodes)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivDeleteCode).performClick()
        assertEquals(str(R.string.delete_code), message())
        // The neutral button cancels and leaves both codes; the positive button below confirms.
        answer(DialogInterface.BUTTON_NEUTRAL)
        assertEquals(2, codes().size)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivDeleteCode).performClick()
        answer(DialogInterface.BUTTON_POSITIVE)
        // Row 0 held UJ-ZDE8-GX, so deleting it leaves only the later code.
        assertEquals(listOf("D6-NCF1-0E"), codes())
    }

    @Test
    fun formChecks() {
        launchWithLink()
        add("ZDOC9IS0")
        click(R.id.btnProceed)
        // each empty (or blank) field in turn stops the entry with its own error; filled ones lose theirs
        val errors = listOf(R.string.full_name_is_empty, R.string.house_number_is_empty, R.string.street_is_empty,
            R.string.city_is_empty, R.string.empty_postal_code, R.string.emty_phone_number, R.string.empty_email_address)
        // Two spaces count as empty for the full name, so blank text is refused just like an empty
        // field.
        fill(R.id.etFullName to "  ")
        // Each round taps submit with field i still empty and every earlier field filled, so only
        // field i carries its error and the field filled last round has lost its own; field i is
        // then filled for the next round.
        form.forEachIndexed { i, field ->
            click(R.id.btnSubmit)
            assertEquals(str(errors[i]), v<EditText>(field.first).error)
            if (i > 0) assertNull(v<EditText>(form[i - 1].first).error)
            fill(field)
        }
        // With every field filled, an address that has no @ fails the email format check.
        fill(R.id.etEmailAddress to "amina.example.com")
        click(R.id.btnSubmit)
        assertEquals(str(R.string.invalid_email_address), v<EditText>(R.id.etEmailAddress).error)
        // The code is still valid just before the other entry below takes it.
        assertEquals(0, validate("ZD-OC9I-S0").error)
        // the code used by another entry meanwhile: the server's message
        enterElsewhere("ZD-OC9I-S0")
        // Putting back the valid email from form lets the local checks pass, so the request
        // reaches the server.
        fill(form.last())
        click(R.id.btnSubmit)
        TestSupport.idleUntil { v<View>(R.id.pbBtnSubmit).visibility != View.VISIBLE }
        assertEquals("The code ZD-OC9I-S0 has already been used", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.prizeDrawFormFragment, destination())
    }

    @Test
    fun leavingWithCodesAsksFirst() {
        launchWithLink()
        add("PF91DHOD")
        // Back with a code in the list asks before the codes are lost: neutral stays on the
        // screen, positive leaves it.
        activity.onBackPressed()
        assertEquals(str(R.string.prize_draw_codes_lost_error), message())
        answer(DialogInterface.BUTTON_NEUTRAL)
        assertEquals(R.id.prizeDrawFragment, destination())
        // Navigating up goes through the same confirmation as back.
        activity.onSupportNavigateUp()
        assertEquals(str(R.string.prize_draw_codes_lost_error), message())
        answer(DialogInterface.BUTTON_POSITIVE)
        assertEquals(R.id.homeFragment, destination())
    }
}
