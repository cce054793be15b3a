/*
 * Stores a calculation method's numeric id, name and params, read from JSON and saved as a Realm
 * object.
 */
package com.talvarex.models.prayertime

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class Method : RealmObject() {
    @SerializedName("id")
    var id: Int? = null;
    @SerializedName("name")
    var name: String? = null;
    @SerializedName("params")
    var params: Params? = null;
}
