/*
 * Sends a forgot-password request and reports the outcome through one LiveData, which holds true
 * on success or the ErrorModel on failure, so observers must check the value's type. The request
 * is handed to the base class's subscribe together with the caller's CompositeDisposable.
 */
package com.talvarex.repositories.remote.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.talvarex.repositories.ErrorModel
import com.talvarex.repositories.remote.architecture.RemoteObserver
import com.talvarex.repositories.remote.architecture.RetrofitInstance

import io.reactivex.disposables.CompositeDisposable

class ForgotPasswordRepository : RemoteObserver<Unit>() {

    /**
     * Every call on this instance shares this field, so a later call reports into the same
     * LiveData.
     */
    private val data: MutableLiveData<Any> = MutableLiveData()

    override fun onSuccess(model: Unit) {
        data.value = true
    }

    override fun onFailure(error: ErrorModel) {
        data.value = error
    }

    fun forgotPassword(compositeDisposable: CompositeDisposable, email: String): LiveData<Any> {
        subscribe(compositeDisposable,
            RetrofitInstance.get(false).create(ForgotPasswordApi::class.java)
                .forgotPassword(ForgotPasswordRequestBody(email = email)))

        return data
    }
}
