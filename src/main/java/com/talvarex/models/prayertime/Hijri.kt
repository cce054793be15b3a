package com.talvarex.models.prayertime

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/**
 * Kept as text, so a day like "07" shows as sent.
 */
open class Hijri : RealmObject() {
    @SerializedName("day")
    var day: String? = null;
    @SerializedName("month")
    var month: Month? = null;
    @SerializedName("year")
    var year: String? = null;
}
