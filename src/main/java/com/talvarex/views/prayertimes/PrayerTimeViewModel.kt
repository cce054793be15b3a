package com.talvarex.views.prayertimes

import androidx.lifecycle.MutableLiveData
import com.talvarex.models.prayertime.PrayerDataRow
import com.talvarex.repositories.Repository
import com.talvarex.views.architecture.BaseViewModel
import java.util.Calendar

class PrayerTimeViewModel : BaseViewModel() {

    fun isPrayerTimesDownloaded() = Repository().isPrayerTimesDownloaded()

    /**
     * Each call reads the stored row again and returns a new LiveData already holding it.
     */
    fun getTodaysPrayerTiming(): MutableLiveData<PrayerDataRow> = Repository().getTodaysPrayerTimeLiveData()

    fun getPrayerTiming(calendar: Calendar): MutableLiveData<PrayerDataRow> = Repository().getPrayerTiming(calendar)

    fun getPrayerCountDown(prayerDataRow: PrayerDataRow): Repository.TickerModel =
        Repository().getPrayerCountDown(prayerDataRow)

    /**
     * The alerts stay scheduled; AlertReceiver reads this toggle when one fires.
     */
    fun updatePrayerActivePreference(prayerName: String, isEnabled: Boolean) {
        Repository().updatePrayerActivePreference(prayerName, isEnabled)
    }
}
