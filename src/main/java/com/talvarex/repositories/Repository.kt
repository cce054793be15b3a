/*
 * Acts as a single entry point that forwards calls for dashboard assets, prayer times, alerts,
 * duas, location, mosque search, streams, donations, prize draws and remote config to helper
 * repositories. Nothing is cached here: each call builds a new SharedPrefRepository or
 * DataBaseRepository, or uses the AssetRepository object, so all state lives in preferences and
 * the database. Prayer data is downloaded at most once per calendar year, judged by a stored sync
 * year that insertIntoDatabase sets and that saveUserLocation and clearSyncYear reset. The
 * countdown ticker is computed from one day's stored timings, plus the next day's Fajr after Isha.
 */
package com.talvarex.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.talvarex.ErrorCode
import com.talvarex.models.alerts.AlertsDto
import com.talvarex.models.duas.DuasRootDto
import com.talvarex.models.prayertime.PrayerDataRow
import com.talvarex.repositories.assets.AssetRepository
import com.talvarex.repositories.database.DataBaseRepository
import com.talvarex.repositories.remote.firebase.FireBaseRepository
import com.talvarex.repositories.remote.manage.DonationsRepository
import com.talvarex.repositories.remote.manage.LiveStreamRepository
import com.talvarex.repositories.remote.manage.MosqueFinderRepository
import com.talvarex.repositories.remote.manage.PrayerTimeRepository
import com.talvarex.repositories.remote.manage.PrizeDrawRepository
import com.talvarex.repositories.remote.manage.ValidatePrizeDrawRepository
import com.talvarex.repositories.sharedpref.SharedPrefRepository
import com.talvarex.utils.alertmanager.AlertManager
import com.talvarex.utils.datetime.DateTimeUtils
import com.talvarex.views.location.UserLocationDto

import io.reactivex.disposables.CompositeDisposable

import java.util.Calendar
import java.util.Locale

/**
 * Has no backing fields, so every private property below reads preferences again on each access.
 */
class Repository {

    /** Dashboard implementation starts here **/
    fun prepareDashboardList() = AssetRepository.prepareDashboardList()
    /** Dashboard implementation ends here **/

    /** TV/Streams implementation starts here **/
    fun prepareLiveStreamTabs() = AssetRepository.prepareLiveStreamTabs()
    /** TV/Streams implementation ends here **/

    fun insertIntoDatabase(body: Any?): MutableLiveData<Boolean> {
        // Set the preference before saving in the database
        SharedPrefRepository().setSyncYear(Calendar.getInstance()[Calendar.YEAR])
        // The year is stored before the insert runs, so later downloadPrayerData calls in the same
        // year skip the network whatever the returned LiveData reports.
        return DataBaseRepository().insertPrayerData(body)
    }

    /**
     * Compared against the current calendar year by downloadPrayerData.
     */
    private val syncYear: Int
        get() = SharedPrefRepository().getSyncYear()

    fun prepareDrawerList() = AssetRepository.prepareDrawerList()


    fun getTodaysPrayerTimeLiveData() = DataBaseRepository().getTodaysPrayerTimeLiveData()

    fun getTodaysPrayerTime() = DataBaseRepository().getTodaysPrayerTime()

    /**
     * When the stored sync year differs from the current year, this returns the network LiveData
     * built from the saved coordinates, calculation method and school. Otherwise it returns a
     * local LiveData already holding an ErrorModel, so observers must tell the two cases apart by
     * the value's type or message.
     */
    fun downloadPrayerData(compositeDisposable: CompositeDisposable): LiveData<Any> {
        val data = MutableLiveData<Any>()

        return if (syncYear != Calendar.getInstance()[Calendar.YEAR]) PrayerTimeRepository().getPrayerTime(
                compositeDisposable,
                userLatitude,
                userLongitude,
                calculationMethod,
                thoughtSchool,
                true
        )
        else {
            // Set synchronously, so an observer gets this value as soon as it attaches; the code
            // is 200 but the name is UnknownError.
            data.value = ErrorModel(
                    200, ErrorCode.UnknownError.name,
                    "Already downloaded"
            )
            data
        }
    }

    private val calculationMethod: Int
        get() = SharedPrefRepository().getCalculationMethod()
    private val thoughtSchool: Int
        get() = SharedPrefRepository().getThoughtSchool()

    /**
     * Latitude and longitude are read through separate preference lookups.
     */
    private val userLatitude: Double
        get() = SharedPrefRepository().userLocation.latitude
    private val userLongitude: Double
        get() = SharedPrefRepository().userLocation.longitude

    fun searchNearbyMosques(
            params: Map<String, String>, compositeDisposable: CompositeDisposable
    ) = MosqueFinderRepository().searchNearbyMosques(params, compositeDisposable)

    fun getRequestedLiveVideo(params: Map<String, String>, compositeDisposable: CompositeDisposable) =
            LiveStreamRepository().getRequestedLiveVideo(params, compositeDisposable)

    fun isPrayerTimesDownloaded() = DataBaseRepository().isPrayerTimesDownloaded()

    fun getAllahNames() = AssetRepository.getAllahNames()

    /**
     * toString gives "remainingTime\nprayerName", or just the name when remainingTime is empty;
     * highlightRow is false only for the after-Isha branch of getPrayerCountDown.
     */
    data class TickerModel(var remainingTime: String, var prayerName: String, val highlightRow: Boolean) {
        override fun toString(): String {
            return if (remainingTime.isEmpty()) prayerName
            else "$remainingTime\n$prayerName"
        }
    }

    /**
     * The checks are separate ifs, not else-ifs, so each later true condition overwrites the
     * earlier one and the last match wins. For example, between Asr and Maghrib the Fajr, Sunrise,
     * Dhuhr and Asr checks pass, and the Asr branch sets the Maghrib countdown.
     */
    fun getPrayerCountDown(prayerDataRow: PrayerDataRow): TickerModel {
        val currentTime = Calendar.getInstance().timeInMillis

        val fajrTime = DateTimeUtils.getTimeInMilliseconds(prayerDataRow.timings?.fajr, false)
        val sunriseTime = DateTimeUtils.getTimeInMilliseconds(prayerDataRow.timings?.sunrise, false)
        val dhuhurTime = DateTimeUtils.getTimeInMilliseconds(prayerDataRow.timings?.dhuhr, false)
        val asrTime = DateTimeUtils.getTimeInMilliseconds(prayerDataRow.timings?.asr, false)
        val magribTime = DateTimeUtils.getTimeInMilliseconds(prayerDataRow.timings?.maghrib, false)
        val ishaTime = DateTimeUtils.getTimeInMilliseconds(prayerDataRow.timings?.isha, false)
        // Parsed with the flag true, unlike the day's timings above; only the final override check
        // uses it.
        val nightTime = DateTimeUtils.getTimeInMilliseconds("00:00 (ZZZ)", true)

        lateinit var tickerModel: TickerModel
        if (currentTime < fajrTime) {
            val remainingTime = calculateRemainingTime(currentTime, fajrTime)
            tickerModel = TickerModel(remainingTime, "Fajr", true)
        }
        if (currentTime > fajrTime) {
            val remainingTime = calculateRemainingTime(currentTime, sunriseTime)
            tickerModel = TickerModel(remainingTime, "Sunrise", true)
        }
        if (currentTime > sunriseTime) {
            val remainingTime = calculateRemainingTime(currentTime, dhuhurTime)
            tickerModel = TickerModel(remainingTime, "Dhuhr", true)
        }
        if (currentTime > dhuhurTime) {
            val remainingTime = calculateRemainingTime(currentTime, asrTime)
            tickerModel = TickerModel(remainingTime, "Asr", true)
        }
        if (currentTime > asrTime) {
            val remainingTime = calculateRemainingTime(currentTime, magribTime)
            tickerModel = TickerModel(remainingTime, "Maghrib", true)
        }
        if (currentTime > magribTime) {
            val remainingTime = calculateRemainingTime(currentTime, ishaTime)
            tickerModel = TickerModel(remainingTime, "Isha", true)
        }

        // Past Isha, the countdown targets the next day's Fajr; the !! calls throw if no next-day
        // row or timings are stored.
        if (currentTime > ishaTime) {
            val nextPrayerDayTimings = DataBaseRepository().getNextDayPrayerTime()!!
            val remainingTime = calculateRemainingTime(
                    currentTime,
                    DateTimeUtils.getTimeInMilliseconds(nextPrayerDayTimings.timings!!.fajr, true)
            )
            tickerModel = TickerModel(remainingTime, "Fajr", false)
        }

        // Checked last, so when the current time is past nightTime it overrides the after-Isha
        // result with a highlighted Fajr countdown.
        if (currentTime > nightTime) {
            val nextPrayerDayTimings = DataBaseRepository().getNextDayPrayerTime()!!
            val remainingTime = calculateRemainingTime(
                    currentTime,
                    DateTimeUtils.getTimeInMilliseconds(nextPrayerDayTimings.timings!!.fajr, true)
            )
            tickerModel = TickerModel(remainingTime, "Fajr", true)
        }

        return tickerModel
    }

    fun getPrayerTiming(calendar: Calendar?): MutableLiveData<PrayerDataRow> {
        return DataBaseRepository().getPrayerTiming(calendar)
    }

    /**
     * Splits the millisecond gap into h:m:s. For example, a diff of 3,725,000 ms gives seconds
     * 3725 % 60 = 5, minutes 62 % 60 = 2 and hours 1, formatted as "01:02:05". Hours are taken mod
     * 24, so gaps of a day or more wrap.
     */
    private fun calculateRemainingTime(currentTime: Long, prayerTime: Long): String {
        val diff = prayerTime - currentTime
        val seconds: Long = diff / 1000 % 60
        val minutes: Long = diff / (60 * 1000) % 60
        val hours: Long = diff / (60 * 60 * 1000) % 24

        var convertedHours = "$hours"
        var convertedMinutes = "$minutes"
        var convertedSeconds = "$seconds"

        // Only values from 0 to 9 get a leading zero; negative values pass through unpadded.
        if (-1 < hours && 9 >= hours)
            convertedHours = "0$hours"

        if (-1 < minutes && 9 >= minutes)
            convertedMinutes = "0$minutes"

        if (-1 < seconds && 9 >= seconds)
            convertedSeconds = "0$seconds"

        return String.format(
                Locale.getDefault(), "%s:%s:%s",
                convertedHours,
                convertedMinutes,
                convertedSeconds
        )
    }

    /**
     * Clearing the sync year makes the next downloadPrayerData call fetch times again for the new
     * coordinates instead of returning "Already downloaded".
     */
    fun saveUserLocation(latitude: Double, longitude: Double, locationName: String) {
        SharedPrefRepository().userLocation = UserLocationDto(latitude, longitude, locationName)
        SharedPrefRepository().setLocationSavedSuccessfully(true)
        SharedPrefRepository().clearSyncYear()
    }

    /**
     * Forces the next downloadPrayerData call to hit the network.
     */
    fun clearSyncYear() {
        SharedPrefRepository().clearSyncYear()
    }

    fun clearPrayerData() = DataBaseRepository().clearPrayerData()

    fun getUsersLocation() = SharedPrefRepository().userLocation

    fun insertOrUpdateAlert(
            alertType: Int, alertTime: Long, alertMinsBefore: Int, actualPrayerTime: String, soundPref: Int,
            prayerNotificationTogglePref: Int
    ) {
        DataBaseRepository().insertOrUpdateAlert(
                alertType, alertTime, alertMinsBefore, actualPrayerTime, soundPref, prayerNotificationTogglePref
        )
    }

    fun getAlert(alertId: Int) = DataBaseRepository().getAlert(alertId)

    fun deleteAlert(alertId: Int) {
        DataBaseRepository().deleteAlert(alertId)
    }

    fun updatePrayerActivePreference(prayerName: String, isEnabled: Boolean) {
        SharedPrefRepository().updatePrayerToggleBoolean(prayerName, isEnabled)
    }

    /**
     * Returns whatever list the database returns, which may be null.
     */
    fun getAllAlerts(): List<AlertsDto>? {
        return DataBaseRepository().getAllAlerts()
    }

    /**
     * Delegates to AlertManager.resetAllAlerts, which rebuilds alerts rather than adding to them.
     */
    fun setAlerts() {
        AlertManager().resetAllAlerts()
    }

    fun updatePrefAlertTime(prefStrId: Int, newValue: Int) {
        SharedPrefRepository().updatePrefAlertTime(prefStrId, newValue)
    }

    /**
     * If duas are not yet in the database, they are seeded from assets and the result of
     * insertDuaData is returned instead of getDuas; that is null when AssetRepository yields no
     * DTO.
     */
    fun getDuas() = if (DataBaseRepository().isDuasDataAvailable()) DataBaseRepository().getDuas()

    else insertDuas()

    private fun insertDuas() =
            AssetRepository.getDuasDto()?.let { DataBaseRepository().insertDuaData(it) }

    fun updateFavoriteDua(isChecked: Boolean, duasRootDto: DuasRootDto, index: Int) =
            DataBaseRepository().updateFavoriteDua(isChecked, duasRootDto, index)

    fun updateRememberDua(isChecked: Boolean, duasRootDto: DuasRootDto, index: Int) =
            DataBaseRepository().updateRememberDua(isChecked, duasRootDto, index)


    fun updateNotes(duaRootDto: DuasRootDto, position: Int, notes: String) =
            DataBaseRepository().updateNotes(duaRootDto, position, notes)


    fun deleteNote(duaRootDto: DuasRootDto, position: Int) =
            DataBaseRepository().deleteNote(duaRootDto, position)

    fun fetchValuesFromFirebase() = FireBaseRepository().fetchValuesFromFirebase()

    fun fetchBannerValues(baseUrl: String, compositeDisposable: CompositeDisposable) =
            DonationsRepository().fetchBannerValues(baseUrl, compositeDisposable)

    /**
     * The arguments are reordered for the callee, which takes the disposable first.
     */
    fun validatePrizeDrawCode(code: String, compositeDisposable: CompositeDisposable) =
            ValidatePrizeDrawRepository().validatePrizeDrawCode(compositeDisposable, code)

    /**
     * All entry fields pass through unchanged, and the disposable moves to the first argument of
     * enterPrizeDrawCode.
     */
    fun enterPrizeDraw(
            codes: String, fullName: String, phone: String, emailAddress: String, houseNo: String,
            streetName: String, postCode: String, city: String, compositeDisposable: CompositeDisposable
    ) =
            PrizeDrawRepository().enterPrizeDrawCode(
                    compositeDisposable, codes, fullName, phone, emailAddress, houseNo, streetName,
                    postCode, city
            )

    fun clearAllAlerts() = AlertManager().clearAllAlerts()

    /**
     * Persists remote config values so later preference reads can use them without another fetch.
     */
    fun setFirebaseValues(firebaseValues: FireBaseRepository.FireBaseValues) {
        SharedPrefRepository().setFirebaseValues(firebaseValues)
    }
}
