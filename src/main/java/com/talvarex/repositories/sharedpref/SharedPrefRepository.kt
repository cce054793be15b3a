/*
 * Implements the token, login, location and live-stream preference interfaces, plus prayer, sync
 * and client settings, on top of SharedPref. Each accessor builds a fresh SharedPref, so no state
 * is held here, and all of them share the default preferences file. Tokens and live video ids use
 * secure instances, so their keys and values are encrypted, while everything else is stored as
 * plain text. Several keys are string resources resolved through MyApp.context, so reads and
 * writes of a setting must use the same resource id.
 */
package com.talvarex.repositories.sharedpref

import com.google.gson.Gson
import com.talvarex.MyApp
import com.talvarex.R
import com.talvarex.repositories.remote.firebase.FireBaseRepository
import com.talvarex.utils.alertmanager.AlertTypes
import com.talvarex.views.location.UserLocationDto

class SharedPrefRepository : TokenSharedPref, LoginSharedPref, LocationSharedPref, LiveStreamSharedPref {

    private val ACCESS_TOKEN = "access_token"
    private val REFRESH_TOKEN = "refresh_token"
    private val LOGGED_IN_TYPE = "logged_in_type"
    private val SYNC_YEAR = "sync_year"
    private val USER_LOCATION = "user_location"
    private val USER_LOCATION_SAVED = "user_location_saved"
    private val MAKKAH_LIVE_VIDEO_ID = "makkah_live_video_id"
    private val MADINA_LIVE_VIDEO_ID = "madina_live_video_id"

    /**
     * A secure entry is stored under its encrypted key, so it can only be read through
     * SharedPref(true) and never through a plain instance.
     */
    override var accessToken: String
        get() = SharedPref(true).get(ACCESS_TOKEN, "")
        set(accessToken) = SharedPref(true).set(ACCESS_TOKEN, accessToken)

    override var refreshToken: String
        get() = SharedPref(true).get(REFRESH_TOKEN, "")
        set(refreshToken) = SharedPref(true).set(REFRESH_TOKEN, refreshToken)

    /**
     * Defaults to 0 when nothing has been stored.
     */
    override var loggedInType: Int
        get() = SharedPref().get(LOGGED_IN_TYPE, 0)
        set(loggedInType) = SharedPref().set(LOGGED_IN_TYPE, loggedInType)

    /**
     * Stored as Gson JSON under a single key. Before any is stored, the unknown place at 0, 0.
     */
    override var userLocation: UserLocationDto
        get() {
            val json = SharedPref().get(USER_LOCATION, "")
            // When nothing is stored the JSON is empty, which Gson parses to null, so the elvis
            // fallback supplies the placeholder.
            return Gson().fromJson(json, UserLocationDto::class.java) ?: UserLocationDto(0.0, 0.0, MyApp.context.getString(R.string.invalid_place_name))
        }
        set(userLocationDto) {
            val json = Gson().toJson(userLocationDto)
            SharedPref().set(USER_LOCATION, json)
        }

    override fun isLocationSaved() = SharedPref().get(USER_LOCATION_SAVED, false)

    override fun setLocationSavedSuccessfully(isLocationSaved: Boolean) = SharedPref().set(
        USER_LOCATION_SAVED, isLocationSaved
    )

    /**
     * -1 marks that no year has been synced. clearSyncYear writes the same -1, so a cleared year
     * and a never-set year read alike.
     */
    fun getSyncYear() = SharedPref().get(SYNC_YEAR, -1)

    fun setSyncYear(year: Int) = SharedPref().set(SYNC_YEAR, year)

    fun getCalculationMethod() =
        SharedPref().get(MyApp.context.getString(R.string.pref_calculation_method), 1)

    fun getThoughtSchool() =
        SharedPref().get(MyApp.context.getString(R.string.pref_juristic_method), 1)

    /**
     * Clears the entire preferences file, including tokens, location and prayer toggles.
     */
    fun clearAll() = SharedPref().clear()

    fun clearSyncYear() = SharedPref().set(SYNC_YEAR, -1)

    /**
     * Takes the resource id of the key directly, and an unset toggle reads as enabled.
     */
    fun getPrayerToggleBoolean(strId: Int) =
        SharedPref().getPrayerToggleBoolean(MyApp.context.getString(strId), true)

    fun updatePrayerToggleBoolean(prayerName: String, isEnabled: Boolean) {
        // Maps an AlertTypes name to the resource whose string is the toggle key, which is the
        // same key getPrayerToggleBoolean reads.
        val strId = when (prayerName) {
            AlertTypes.Fajr.name -> R.string.pref_fajr_notification_toggle
            AlertTypes.Dhuhr.name -> R.string.pref_dhuhr_notification_toggle
            AlertTypes.Asr.name -> R.string.pref_asr_notification_toggle
            AlertTypes.Maghrib.name -> R.string.pref_maghrib_notification_toggle
            AlertTypes.Isha.name -> R.string.pref_isha_notification_toggle
            AlertTypes.Sunrise.name -> R.string.pref_sunrise_notification_toggle
            else -> -1
        }
        SharedPref().updatePrayerToggleBoolean(MyApp.context.getString(strId), isEnabled)
    }

    fun getPrayerMinsBefore(strId: Int) =
        SharedPref().get(MyApp.context.getString(strId), 0)

    fun getPrayerSoundsUri(strId: Int) =
        SharedPref().get(MyApp.context.getString(strId), "1")

    fun getSelectedAdhan(strId: Int) =
        SharedPref().get(MyApp.context.getString(strId), 1)

    fun getChannelID() = SharedPref().get("channelID", "")

    fun setChannelID(channelId: String) = SharedPref().set("channelID", channelId)

    /**
     * Stores the Int as its decimal string, which Int readers such as getPrayerMinsBefore parse
     * back.
     */
    fun updatePrefAlertTime(prefStrId: Int, newValue: Int) {
        SharedPref().set(MyApp.context.getString(prefStrId), newValue)
    }

    override var makkahLiveVideoId: String
        get() = SharedPref(true).get(MAKKAH_LIVE_VIDEO_ID, "")
        set(videoId) = SharedPref(true).set(MAKKAH_LIVE_VIDEO_ID, videoId)

    override var madinaLiveVideoId: String
        get() = SharedPref(true).get(MADINA_LIVE_VIDEO_ID, "")
        set(videoId) = SharedPref(true).set(MADINA_LIVE_VIDEO_ID, videoId)

    /**
     * Written as plain-mode entries under literal keys and read back by getClientID and
     * getClientSecret.
     */
    fun setFirebaseValues(firebaseValues: FireBaseRepository.FireBaseValues) {
        SharedPref().set("clientId", firebaseValues.clientID)
        SharedPref().set("clientSecret", firebaseValues.clientSecret)
    }

    fun getClientID() = SharedPref().get("clientId", "123")

    fun getClientSecret() = SharedPref().get("clientSecret", "123")
}
