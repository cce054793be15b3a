/*
 * Stores nullable fajr and isha integers taken from JSON, persisted as a Realm object.
 */
package com.talvarex.models.prayertime

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class Params : RealmObject() {
    @SerializedName("fajr")
    var fajr: Int? = null;
    @SerializedName("isha")
    var isha: Int? = null;
}
