/*
 * Carries note edits to the detail screen through LiveData and forwards flag and note changes to a
 * Repository, making a new Repository for each call.
 */
package com.talvarex.views.shortduasdetail

import androidx.lifecycle.MutableLiveData
import com.talvarex.models.duas.DuasRootDto
import com.talvarex.repositories.Repository
import com.talvarex.views.architecture.BaseViewModel

class DuaDetailViewModel : BaseViewModel() {

    /**
     * Each value holds one note edit and the position of the dua it belongs to. The fragment saves
     * it, then sets it back to null through clearNotesLiveData.
     */
    val notes: MutableLiveData<NotesModel> = MutableLiveData<NotesModel>()

    data class NotesModel(val notes: String, val position: Int)

    fun updateFavoriteDua(isChecked: Boolean, duaRootDto: DuasRootDto, index: Int) {
        Repository().updateFavoriteDua(isChecked, duaRootDto, index)
    }

    fun updateRememberDua(isChecked: Boolean, duaRootDto: DuasRootDto, index: Int) {
        Repository().updateRememberDua(isChecked, duaRootDto, index)
    }

    /**
     * Setting value directly must happen on the main thread.
     */
    fun addNotes(noteString: String, selectedPosition: Int) {
        notes.value = NotesModel(noteString, selectedPosition)
    }

    fun updateNotes(duaRootDto: DuasRootDto, position: Int, notes: String) {
        Repository().updateNotes(duaRootDto, position, notes)
    }

    fun deleteNote(selectedPosition: Int) {
        // An empty string is how a delete travels. The fragment's observer then removes the stored
        // note and clears isNoteAdded.
        notes.value = NotesModel("", selectedPosition)
    }

    fun deleteNoteFromDB(duaRootDto: DuasRootDto, position: Int) {
        Repository().deleteNote(duaRootDto, position)
    }

    fun clearNotesLiveData() {
        notes.value = null
    }

}
