/*
 * Sends a profile update and reports the outcome through a LiveData of type Any. On success it
 * holds Unit and on failure an ErrorModel, so observers tell the two apart by type.
 */
package com.talvarex.repositories.remote.manage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.talvarex.repositories.ErrorModel
import com.talvarex.repositories.remote.architecture.RemoteObserver
import com.talvarex.repositories.remote.architecture.RetrofitInstance

import io.reactivex.disposables.CompositeDisposable

class UpdateProfileRepository : RemoteObserver<Unit>() {
    private val data = MutableLiveData<Any>()

    /**
     * Unit has no content; its arrival alone signals that the update succeeded.
     */
    override fun onSuccess(model: Unit) {
        data.value = model
    }

    override fun onFailure(error: ErrorModel) {
        data.value = error
    }

    fun updateProfile(
        compositeDisposable: CompositeDisposable,
        firstName: String,
        lastName: String,
        phoneNumber: String
    ): LiveData<Any> {
        // The three arguments are packed into a ProfileUpdateBody before the request is built and
        // subscribed.
        subscribe(
            compositeDisposable,
            RetrofitInstance.get(true).create(ProfileApi::class.java).updateProfile(
                ProfileUpdateBody(firstName, lastName, phoneNumber)
            )
        )
        return data
    }
}
