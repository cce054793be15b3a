package com.talvarex.models.prayertime

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/**
 * Month of either calendar: number 1 to 12 and its English name.
 */
open class Month : RealmObject() {
    @SerializedName("number")
    var number: Int? = null;
    @SerializedName("en")
    var en: String? = null;
}
