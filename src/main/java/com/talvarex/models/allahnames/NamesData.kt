/*
 * One name entry from the JSON.
 */
package com.talvarex.models.allahnames

import com.google.gson.annotations.SerializedName

open class NamesData() {

    @SerializedName("en")
    var en: En? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("number")
    var number: Int? = null

    @SerializedName("transliteration")
    var transliteration: String? = null

    var isPlaying = false

}
