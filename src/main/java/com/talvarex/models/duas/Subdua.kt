/*
 * Realm object pairing Arabic text with its translation.
 */
package com.talvarex.models.duas

import io.realm.RealmObject

open class Subdua : RealmObject() {

    open var arabic: String? = null
    open var translation: String? = null

    init {
        arabic = ""
        translation = ""
    }

    /**
     * Puts the labelled Arabic and translation parts on separate lines, with one blank line
     * between them.
     */
    override fun toString(): String {
        return "Arabic: " + arabic + "\n" +
                "\n" +
                "Translation: " + translation
    }
}
