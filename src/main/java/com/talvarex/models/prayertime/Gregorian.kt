package com.talvarex.models.prayertime

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/**
 * day is read as a number (the JSON sends "17"), so queries on date.gregorian.day take an Int.
 */
open class Gregorian : RealmObject() {
    @SerializedName("day")
    var day: Int? = null;
    @SerializedName("month")
    var month: Month? = null;
    @SerializedName("year")
    var year: String? = null;
}
