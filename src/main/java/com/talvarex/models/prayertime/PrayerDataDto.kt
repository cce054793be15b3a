/*
 * Maps a JSON object keyed by the strings "1" to "12" onto twelve month-named lists of
 * PrayerDataRow, so key "7" fills july. The class itself is not a Realm object, though its lists
 * are RealmList; any absent key leaves that month null.
 */
package com.talvarex.models.prayertime

import com.google.gson.annotations.SerializedName

import io.realm.RealmList

open class PrayerDataDto {
    @SerializedName("1")
    var jan: RealmList<PrayerDataRow>? = null;
    @SerializedName("2")
    var feb: RealmList<PrayerDataRow>? = null;
    @SerializedName("3")
    var mar: RealmList<PrayerDataRow>? = null;
    @SerializedName("4")
    var apr: RealmList<PrayerDataRow>? = null;
    @SerializedName("5")
    var may: RealmList<PrayerDataRow>? = null;
    @SerializedName("6")
    var jun: RealmList<PrayerDataRow>? = null;
    @SerializedName("7")
    var july: RealmList<PrayerDataRow>? = null;
    @SerializedName("8")
    var aug: RealmList<PrayerDataRow>? = null;
    @SerializedName("9")
    var sep: RealmList<PrayerDataRow>? = null;
    @SerializedName("10")
    var oct: RealmList<PrayerDataRow>? = null;
    @SerializedName("11")
    var nov: RealmList<PrayerDataRow>? = null;
    @SerializedName("12")
    var dec: RealmList<PrayerDataRow>? = null;
}
