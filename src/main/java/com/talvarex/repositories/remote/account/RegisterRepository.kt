/*
 * Submits a registration request and reports the outcome through one LiveData, which holds true on
 * success or the ErrorModel on failure. The request is passed to the base class's subscribe along
 * with the caller's CompositeDisposable, and the LiveData is returned without waiting for a
 * result.
 */
package com.talvarex.repositories.remote.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.talvarex.repositories.ErrorModel
import com.talvarex.repositories.remote.architecture.RemoteObserver
import com.talvarex.repositories.remote.architecture.RetrofitInstance

import io.reactivex.disposables.CompositeDisposable

class RegisterRepository : RemoteObserver<Unit>() {

    private val data: MutableLiveData<Any> = MutableLiveData()

    /**
     * LiveData's value setter must run on the main thread, so this callback has to be delivered
     * there.
     */
    override fun onSuccess(model: Unit) {
        data.value = true
    }

    override fun onFailure(error: ErrorModel) {
        data.value = error
    }

    fun register(
        compositeDisposable: CompositeDisposable,
        email: String,
        password: String,
        confirmPassword: String,
        phone: String
    ): LiveData<Any> {
        subscribe(compositeDisposable,
            RetrofitInstance.get(false).create(RegisterApi::class.java)
                .register(RegisterRequestBody(email, password, confirmPassword, phone)))

        return data
    }

}
