/*
 * Holds the English meaning that Gson reads from the "meaning" key.
 */
package com.talvarex.models.allahnames

import com.google.gson.annotations.SerializedName

open class En() {

    @SerializedName("meaning")
    var meaning: String? = null
}
