/*
 * Edits the note attached to one dua, chosen by position, inside a DuasRootDto passed in through
 * navigation arguments. Changes go through the DuaDetailViewModel shared at activity level.
 * receiveArguments fills selectedPosition and duaRootDto, and initUI reads both, so initUI must
 * run after it or the lateinit field throws. Toolbar actions send the typed text down one of three
 * paths: save and go back, share, or confirm and delete.
 */
package com.talvarex.views.shortduasnotes

import android.app.AlertDialog
import android.content.Intent
import android.view.MenuItem
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.talvarex.R
import com.talvarex.databinding.FragmentDuaNotesBinding
import com.talvarex.models.duas.DuasRootDto
import com.talvarex.utils.stringcolor.StringUtil
import com.talvarex.views.architecture.BaseToolbarMenuFragment
import com.talvarex.views.shortduasdetail.DuaDetailViewModel
import com.valdesekamdem.library.mdtoast.MDToast
import kotlinx.android.synthetic.main.fragment_dua_notes.view.*

class DuaNotesFragment : BaseToolbarMenuFragment<DuaDetailViewModel, FragmentDuaNotesBinding>() {

    override fun getTitle(): String {
        return getString(R.string.dua_note_title)
    }

    override fun getViewModel(): DuaDetailViewModel {
        // Scoped to the host activity rather than this fragment, so other fragments of that
        // activity asking the same way get this instance and see the notes added or deleted here.
        return ViewModelProviders.of(activity!!).get(DuaDetailViewModel::class.java)
    }

    override fun getMenuId(): Int {
        return R.menu.menu_notes
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_save -> saveNote()
            R.id.action_share -> shareDua()
            R.id.action_delete -> {
                // Delete only asks for confirmation when the field has text; with an empty field
                // the action does nothing.
                if (view!!.etDuaNotes.text.isNotEmpty()) {
                    showDeleteDialog()
                }
            }
            android.R.id.home -> findNavController().navigateUp()
        }
        // Reports every item as handled, including ids not matched above.
        return true
    }

    private var selectedPosition: Int = 0
    private lateinit var duaRootDto: DuasRootDto

    override fun getLayoutId(): Int {
        return R.layout.fragment_dua_notes
    }

    override fun receiveArguments() {
        arguments!!.run {
            val args = DuaNotesFragmentArgs.fromBundle(this)
            selectedPosition = args.selectedPosition
            duaRootDto = args.duaRootDto
        }
    }

    override fun initUI(viewModel: DuaDetailViewModel, binding: FragmentDuaNotesBinding) {
        // Each !! and the index make this throw if the dua list, the entry at selectedPosition or
        // its note is null, or if the position is out of range.
        val duaNote = duaRootDto.dua!![selectedPosition]!!.note!!
        view!!.etDuaNotes.setText(duaNote)
        view!!.etDuaNotes.requestFocus()
        showKeyboard()
    }

    private fun shareDua() {
        if (view!!.etDuaNotes.text.isNotEmpty()) {
            getViewModel().addNotes(view!!.etDuaNotes.text.toString(), selectedPosition)
            // The local copy is updated too, because the share text below is built from duaRootDto
            // and would otherwise carry the old note. An empty field skips both steps, so the
            // previously stored note is shared.
            duaRootDto.dua!![selectedPosition]!!.note = view!!.etDuaNotes.text.toString()
        }

        val dua = duaRootDto.dua!![selectedPosition]!!
        val shareText: String = StringUtil.getDuaSharingText(dua)
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_dua))
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        startActivity(
            Intent.createChooser(
                sharingIntent, resources.getString(R.string.share_via)
            )
        )
    }

    private fun showDeleteDialog() {
        val alertDialog = AlertDialog.Builder(
            activity,
            android.R.style.Theme_Material_Light_Dialog
        )

        // Setting Dialog Title
        alertDialog.setTitle(getString(R.string.are_you_sure))

        // Setting Dialog Message
        alertDialog.setMessage(getString(R.string.delete_note_message))

        // Setting Positive "Yes" Button
        alertDialog.setPositiveButton(
            getString(R.string.yes)
        ) { dialog, _ ->
            getViewModel().deleteNote(selectedPosition)
            // The note is deleted before leaving, so the screen below sees the change once it is
            // back on top.
            dialog.dismiss()
            findNavController().navigateUp()
        }

        // Setting Neutral "No" Button
        alertDialog.setNeutralButton(
            getString(R.string.no)
        ) { dialog, _ -> dialog.dismiss() }

        // Showing Alert Message
        alertDialog.show()
    }

    private fun saveNote() {
        // An empty field is never saved; the user gets an error toast and stays on this screen.
        if (view!!.etDuaNotes.text.isNotEmpty()) {
            getViewModel().addNotes(view!!.etDuaNotes.text.toString(), selectedPosition)
            findNavController().navigateUp()
        } else {
            MDToast.makeText(
                activity, getString(R.string.note_empty_message), MDToast.LENGTH_SHORT,
                MDToast.TYPE_ERROR
            ).show()
        }
    }
}
