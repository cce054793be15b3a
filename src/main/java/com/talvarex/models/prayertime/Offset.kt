/*
 * Holds a nullable integer per named time, read from JSON by Gson through the SerializedName keys
 * and stored by Realm; a key missing from the JSON leaves its field null.
 */
package com.talvarex.models.prayertime

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class Offset : RealmObject() {
    @SerializedName("fajr")
    var fajr: Int? = null;
    @SerializedName("asr")
    var asr: Int? = null;
    @SerializedName("isha")
    var isha: Int? = null;
    @SerializedName("dhuhr")
    var dhuhr: Int? = null;
    @SerializedName("maghrib")
    var maghrib: Int? = null;
    @SerializedName("midnight")
    var midnight: Int? = null;
    @SerializedName("imsak")
    var imsak: Int? = null;
    @SerializedName("sunrise")
    var sunrise: Int? = null;
    @SerializedName("sunset")
    var sunset: Int? = null;
}
