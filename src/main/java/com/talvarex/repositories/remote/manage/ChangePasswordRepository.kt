/*
 * Sends a password change through ChangePasswordApi and reports the outcome in a LiveData that
 * holds either true or an ErrorModel. changePassword starts the request and returns the shared
 * data at once, so observers see a value only when onSuccess or onFailure runs later.
 */
package com.talvarex.repositories.remote.manage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talvarex.repositories.ErrorModel
import com.talvarex.repositories.remote.architecture.RemoteObserver
import com.talvarex.repositories.remote.architecture.RetrofitInstance
import io.reactivex.disposables.CompositeDisposable

class ChangePasswordRepository : RemoteObserver<Unit>() {

    private val data: MutableLiveData<Any?> = MutableLiveData()

    override fun onSuccess(model: Unit) {
        // The response has no body, so success is signalled with true rather than with a model.
        data.value = true
    }

    override fun onFailure(error: ErrorModel) {
        data.value = error
    }

    fun changePassword(
        compositeDisposable: CompositeDisposable, currentPassword: String,
        newPassword: String, confirmNewPassword: String
    ): LiveData<Any?> {

        subscribe(
            compositeDisposable,
            RetrofitInstance.get(true).create(ChangePasswordApi::class.java).changePassword(
                ChangePasswordRequestBody(
                    currentPassword,
                    newPassword, confirmNewPassword
                )
            )
        )
        return data
    }
}
