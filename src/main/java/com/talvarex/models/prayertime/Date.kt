/*
 * Stores one day's readable date with its Gregorian and Hijri parts, filled from JSON keys and
 * saved as a Realm object.
 */
package com.talvarex.models.prayertime

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/**
 * A day's dates, e.g. readable "17 Dec 2026".
 */
open class Date : RealmObject() {
    @SerializedName("readable")
    var readable: String? = null;
    @SerializedName("gregorian")
    var gregorian: Gregorian? = null;
    @SerializedName("hijri")
    var hijri: Hijri? = null;
}
