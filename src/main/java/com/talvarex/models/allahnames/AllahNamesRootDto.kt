/*
 * Gson-mapped response root holding a numeric code, a status string and the list of names under
 * "data".
 */
package com.talvarex.models.allahnames

import com.google.gson.annotations.SerializedName
import io.realm.RealmList

open class AllahNamesRootDto() {
    @SerializedName("code")
    var code: Int? = null

    @SerializedName("data")
    var namesData: RealmList<NamesData>? = null

    @SerializedName("status")
    var status: String? = null
}
