/*
 * Submits a prize draw entry through PrizeDrawApi and publishes the PrizeDrawDto or an ErrorModel
 * in one LiveData that the caller receives right away. Every call reuses the same data field, so
 * the results of successive entries overwrite each other.
 */
package com.talvarex.repositories.remote.manage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talvarex.models.prizedraw.PrizeDrawDto
import com.talvarex.repositories.ErrorModel
import com.talvarex.repositories.remote.architecture.RemoteObserver
import com.talvarex.repositories.remote.architecture.RetrofitInstance
import io.reactivex.disposables.CompositeDisposable

class PrizeDrawRepository : RemoteObserver<PrizeDrawDto>() {

    private val data: MutableLiveData<Any> = MutableLiveData()

    override fun onSuccess(model: PrizeDrawDto) {
        data.value = model
    }

    override fun onFailure(error: ErrorModel) {
        data.value = error
    }

    fun enterPrizeDrawCode(
        compositeDisposable: CompositeDisposable, codes: String,
        fullName: String,
        phoneNumber: String,
        emailAddress: String,
        houseNo: String,
        streetName: String,
        postCode: String,
        city: String
    ): LiveData<Any> {

        subscribe(
            compositeDisposable,
            RetrofitInstance.get(true).create(PrizeDrawApi::class.java).run {
                // All eight arguments are Strings passed by position, so swapping two of them,
                // such as postCode and city, still compiles but sends each value under the other
                // form key.
                enterPrizeDraw(
                    codes,
                    fullName,
                    phoneNumber,
                    emailAddress,
                    houseNo,
                    streetName,
                    postCode,
                    city
                )
            }
        )
        return data
    }
}
