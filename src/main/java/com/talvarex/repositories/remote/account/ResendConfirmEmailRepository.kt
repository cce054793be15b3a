/*
 * Asks the server to re-send the confirmation email and exposes the result as a LiveData holding
 * true or an ErrorModel. Each call builds a fresh Retrofit service and hands the request to the
 * base class's subscribe with the caller's CompositeDisposable.
 */
package com.talvarex.repositories.remote.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.talvarex.repositories.ErrorModel
import com.talvarex.repositories.remote.architecture.RemoteObserver
import com.talvarex.repositories.remote.architecture.RetrofitInstance

import io.reactivex.disposables.CompositeDisposable

class ResendConfirmEmailRepository : RemoteObserver<Unit>() {

    /**
     * There is one LiveData per repository, so repeated calls overwrite the same value.
     */
    private val data: MutableLiveData<Any> = MutableLiveData()

    override fun onSuccess(model: Unit) {
        data.value = true
    }

    override fun onFailure(error: ErrorModel) {
        data.value = error
    }

    fun resendConfirmEmail(compositeDisposable: CompositeDisposable, email: String) : LiveData<Any> {
        subscribe(compositeDisposable,
            RetrofitInstance.get(false).create(ResendConfirmEmailApi::class.java)
                .resendConfirmEmail(ResendConfirmEmailRequestBody(email = email)))

        return data
    }

}
