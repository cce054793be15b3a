/*
 * Exchanges an email and password for an auth token, saves it through SharedPrefRepository and
 * then reports true through a LiveData; a failure puts the ErrorModel there instead. The request
 * goes to the base class's subscribe with the caller's CompositeDisposable, and the LiveData is
 * returned without waiting for a result.
 */
package com.talvarex.repositories.remote.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.talvarex.repositories.ErrorModel
import com.talvarex.repositories.remote.architecture.RemoteObserver
import com.talvarex.repositories.remote.architecture.RetrofitInstance
import com.talvarex.repositories.sharedpref.SharedPrefRepository

import io.reactivex.disposables.CompositeDisposable

class TokenRequestRepository : RemoteObserver<AuthTokenDto>() {

    private val data: MutableLiveData<Any> = MutableLiveData()

    override fun onSuccess(model: AuthTokenDto) {
        // The token is saved with the scheme prefix, so a token abc is stored as "Bearer abc".
        SharedPrefRepository().accessToken = "Bearer ${model.token}"
        // Success is signalled only after the token is stored, so observers can make
        // authenticated calls at once.
        data.value = true
    }

    override fun onFailure(error: ErrorModel) {
        data.value = error
    }

    fun token(compositeDisposable: CompositeDisposable, email: String, password: String): LiveData<Any> {
        subscribe(compositeDisposable,
            RetrofitInstance.get(false).create(TokenApi::class.java)
                .token(TokenRequestBody(email, password)))

        return data
    }

}
