package com.talvarex.models.prayertime

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/**
 * How the day was computed: place, time zone, method, school and per-prayer offsets.
 */
open class Meta : RealmObject() {
    @SerializedName("latitude")
    var latitude: Double? = null;
    @SerializedName("longitude")
    var longitude: Double? = null;
    @SerializedName("timezone")
    var timezone: String? = null;
    @SerializedName("method")
    var method: Method? = null;
    @SerializedName("school")
    var school: String? = null;
    @SerializedName("offset")
    var offset: Offset? = null;
}
