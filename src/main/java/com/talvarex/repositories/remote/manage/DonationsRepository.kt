/*
 * Loads DonationRootDto and publishes either it or an ErrorModel in one LiveData, which is
 * returned before the request ends.
 */
package com.talvarex.repositories.remote.manage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talvarex.models.donation.DonationRootDto
import com.talvarex.repositories.ErrorModel
import com.talvarex.repositories.remote.architecture.RemoteObserver
import com.talvarex.repositories.remote.architecture.RetrofitInstance
import io.reactivex.disposables.CompositeDisposable

class DonationsRepository : RemoteObserver<DonationRootDto>() {

    private val data: MutableLiveData<Any> = MutableLiveData()

    override fun onSuccess(model: DonationRootDto) {
        data.value = model
    }

    override fun onFailure(error: ErrorModel) {
        data.value = error
    }

    fun fetchBannerValues(
        baseURL: String,
        compositeDisposable: CompositeDisposable
    ): LiveData<Any> {

        subscribe(
            compositeDisposable,
            RetrofitInstance.getClientIdSecret(true).create(DonationsApi::class.java).fetchBannerValues(baseURL + "Projects")
        )
        return data
    }
}
