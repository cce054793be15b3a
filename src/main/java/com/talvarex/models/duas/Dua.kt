/*
 * Realm object holding one dua's list of sub-entries, two boolean flags and a note.
 */
package com.talvarex.models.duas

import androidx.room.PrimaryKey
import io.realm.RealmList
import io.realm.RealmObject

open class Dua : RealmObject() {

    @PrimaryKey
    open var title: String? = null
    open var subdua: RealmList<Subdua>? = null
    open var isFav: Boolean = false
    open var isRemembered: Boolean = false
    open var note: String? = null
    open var isNoteAdded: Boolean = false

    /**
     * Sets title and note to empty strings, so a new object never starts with them null.
     */
    init {
        title = ""
        note = ""
    }
}
