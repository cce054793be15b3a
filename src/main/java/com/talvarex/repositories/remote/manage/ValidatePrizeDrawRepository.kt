/*
 * Checks a prize draw code with the server and publishes either the returned PrizeDrawDto or an
 * ErrorModel into one LiveData.
 */
package com.talvarex.repositories.remote.manage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.talvarex.models.prizedraw.PrizeDrawDto
import com.talvarex.repositories.ErrorModel
import com.talvarex.repositories.remote.architecture.RemoteObserver
import com.talvarex.repositories.remote.architecture.RetrofitInstance

import io.reactivex.disposables.CompositeDisposable

class ValidatePrizeDrawRepository : RemoteObserver<PrizeDrawDto>() {

    /**
     * LiveData.setValue throws when called off the main thread, so onSuccess and onFailure must be
     * invoked there.
     */
    private val data = MutableLiveData<Any>()

    override fun onSuccess(model: PrizeDrawDto) {
        data.value = model
    }

    override fun onFailure(error: ErrorModel) {
        data.value = error
    }

    fun validatePrizeDrawCode(
        compositeDisposable: CompositeDisposable,
        code: String
    ): LiveData<Any> {
        subscribe(
            compositeDisposable,
            RetrofitInstance.get(true).create(PrizeDrawApi::class.java).validatePrizeDraw(code)
        )
        // The same instance is returned on every call, so observers added earlier also receive the
        // results for later codes.
        return data
    }
}
