/*
 * Requests prayer times for a coordinate through PrayerTimeApi and delivers a PrayerRootDto or an
 * ErrorModel through one LiveData that is returned before the request finishes.
 */
package com.talvarex.repositories.remote.manage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talvarex.models.prayertime.PrayerRootDto
import com.talvarex.repositories.ErrorModel
import com.talvarex.repositories.remote.architecture.RemoteObserver
import com.talvarex.repositories.remote.architecture.RetrofitInstance
import io.reactivex.disposables.CompositeDisposable

class PrayerTimeRepository : RemoteObserver<PrayerRootDto>() {

    /**
     * Every getPrayerTime call shares this field, so a later call replaces the earlier result for
     * all observers.
     */
    private val data: MutableLiveData<Any> = MutableLiveData()

    override fun onSuccess(model: PrayerRootDto) {
        data.value = model
    }

    override fun onFailure(error: ErrorModel) {
        data.value = error
    }

    fun getPrayerTime(compositeDisposable: CompositeDisposable, latitude: Double, longitude: Double, method: Int, school: Int, annual: Boolean): LiveData<Any> {

        subscribe(
            compositeDisposable,
            RetrofitInstance.get(false).create(PrayerTimeApi::class.java).getPrayerTime(latitude, longitude, method, school, annual)
        )
        return data
    }
}
