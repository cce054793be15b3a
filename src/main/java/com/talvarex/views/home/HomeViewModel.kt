/*
 * Passes home-screen requests on to the repository, creating a new Repository for every call.
 * Network-backed loads receive the inherited compositeDisposable so the repository can register
 * their subscriptions there. Today's prayer row is held in a single LiveData that each
 * getTodaysPrayerTiming call refreshes.
 */
package com.talvarex.views.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.talvarex.models.dashboard.DashboardDto
import com.talvarex.models.prayertime.PrayerDataRow
import com.talvarex.repositories.Repository
import com.talvarex.repositories.remote.firebase.FireBaseRepository
import com.talvarex.views.architecture.BaseViewModel
import com.talvarex.views.location.UserLocationDto

class HomeViewModel : BaseViewModel() {

    /**
     * The same LiveData instance is returned on every call, so observers attached earlier also
     * receive later refreshes.
     */
    private val todaysPrayerTime = MutableLiveData<PrayerDataRow>()

    fun getDashBoardItems(): ArrayList<DashboardDto> {
        return Repository().prepareDashboardList()
    }

    fun insertIntoDatabase(it: Any?): MutableLiveData<Boolean> {
        return Repository().insertIntoDatabase(it)
    }


    fun downloadPrayerData(): LiveData<Any> {
        return Repository().downloadPrayerData(compositeDisposable)
    }


    fun getTodaysPrayerTiming(): MutableLiveData<PrayerDataRow> {
        // Assigning value is synchronous, so this call must run on the main thread.
        todaysPrayerTime.value = Repository().getTodaysPrayerTime()
        return todaysPrayerTime
    }

    fun getPrayerCountDown(prayerDataRow: PrayerDataRow): Repository.TickerModel {
        return Repository().getPrayerCountDown(prayerDataRow)
    }

    fun getUsersLocation(): UserLocationDto {
        return Repository().getUsersLocation()
    }

    fun updateUsersLocation(addressOutput: String) {
        // getUsersLocation is read twice to keep the stored latitude and longitude, and only the
        // address text is replaced with addressOutput.
        Repository().saveUserLocation(
            getUsersLocation().latitude,
            getUsersLocation().longitude,
            addressOutput
        )
    }

    fun setAlerts() {
        Repository().setAlerts()
    }

    fun fetchValuesFromFirebase(): MutableLiveData<FireBaseRepository.FireBaseValues> {
        return Repository().fetchValuesFromFirebase()
    }

    fun fetchBannerValues(baseUrl: String): LiveData<Any> {
        // baseUrl is passed through unchanged. The request's subscription is added to this view
        // model's compositeDisposable.
        return Repository().fetchBannerValues(baseUrl, compositeDisposable)
    }

    fun clearAllAlerts() {
        Repository().clearAllAlerts()
    }

    fun saveFireBaseValues(firebaseValues: FireBaseRepository.FireBaseValues) {
        Repository().setFirebaseValues(firebaseValues)
    }


}
