/*
 * Holds one entry's times as strings under capitalised JSON keys, stored by Realm, and turns six
 * of them into a list of TimingsToReturn. toTimingsArray cuts each of those strings at its first
 * space and pairs it with AlertTypes data and a notification toggle read from shared preferences.
 * Sunset, imsak and midnight are stored but left out of that list.
 */
package com.talvarex.models.prayertime

import com.google.gson.annotations.SerializedName
import com.talvarex.R
import com.talvarex.repositories.sharedpref.SharedPrefRepository
import com.talvarex.utils.alertmanager.AlertTypes

import io.realm.RealmObject

import java.util.ArrayList

open class Timings : RealmObject() {
    @SerializedName("Fajr")
    var fajr: String? = null;
    @SerializedName("Sunrise")
    var sunrise: String? = null;
    @SerializedName("Dhuhr")
    var dhuhr: String? = null;
    @SerializedName("Asr")
    var asr: String? = null;
    @SerializedName("Sunset")
    var sunset: String? = null;
    @SerializedName("Maghrib")
    var maghrib: String? = null;
    @SerializedName("Isha")
    var isha: String? = null;
    @SerializedName("Imsak")
    var imsak: String? = null;
    @SerializedName("Midnight")
    var midnight: String? = null;

    /**
     * Lists all nine fields on one line; a null field prints as the text null.
     */
    override fun toString(): String {
        return "fajr=$fajr, sunrise=$sunrise, dhuhr=$dhuhr, asr=$asr, sunset=$sunset, maghrib=$maghrib, isha=$isha, imsak=$imsak, midnight=$midnight"
    }

    /**
     * Builds six entries in the fixed order fajr, sunrise, dhuhr, asr, maghrib, isha. The !! on
     * each of these fields throws a NullPointerException if that time is null, so all six must be
     * set before calling; fields not read here may stay null.
     */
    fun toTimingsArray(): ArrayList<TimingsToReturn> {
        // Each entry keeps only the text before the first space, so "05:12 (EET)" gives "05:12",
        // while a string without a space is kept whole. A new SharedPrefRepository is created for
        // every entry to read that prayer's own toggle key.
        return ArrayList<TimingsToReturn>().apply {
            //Fajr time
            add(
                TimingsToReturn(
                    AlertTypes.Fajr.value,
                    AlertTypes.Fajr.name,
                    fajr!!.split(" ")[0],
                    false,
                    SharedPrefRepository().getPrayerToggleBoolean(R.string.pref_fajr_notification_toggle)
                )
            )

            //Sunrise time
            add(
                TimingsToReturn(
                    AlertTypes.Sunrise.value,
                    AlertTypes.Sunrise.name,
                    sunrise!!.split(" ")[0],
                    false,
                    SharedPrefRepository().getPrayerToggleBoolean(R.string.pref_sunrise_notification_toggle)
                )
            )

            //Dhuhr time
            add(
                TimingsToReturn(
                    AlertTypes.Dhuhr.value,
                    AlertTypes.Dhuhr.name,
                    dhuhr!!.split(" ")[0],
                    false,
                    SharedPrefRepository().getPrayerToggleBoolean(R.string.pref_dhuhr_notification_toggle)
                )
            )

            //Asr time
            add(
                TimingsToReturn(
                    AlertTypes.Asr.value,
                    AlertTypes.Asr.name,
                    asr!!.split(" ")[0],
                    false,
                    SharedPrefRepository().getPrayerToggleBoolean(R.string.pref_asr_notification_toggle)
                )
            )

            //Maghrib time
            add(
                TimingsToReturn(
                    AlertTypes.Maghrib.value,
                    AlertTypes.Maghrib.name,
                    maghrib!!.split(" ")[0],
                    false,
                    SharedPrefRepository().getPrayerToggleBoolean(R.string.pref_maghrib_notification_toggle)
                )
            )

            //Isha time
            add(
                TimingsToReturn(
                    AlertTypes.Isha.value,
                    AlertTypes.Isha.name,
                    isha!!.split(" ")[0],
                    false,
                    SharedPrefRepository().getPrayerToggleBoolean(R.string.pref_isha_notification_toggle)
                )
            )
        }
    }
}
