/*
 * Groups one entry's timings with its date and meta objects, each nullable and stored by Realm.
 */
package com.talvarex.models.prayertime

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class PrayerDataRow : RealmObject() {
    @SerializedName("timings")
    var timings: Timings? = null;
    @SerializedName("date")
    var date: Date? = null;
    @SerializedName("meta")
    var meta: Meta? = null;
}
