/*
 * Fetches the current user's profile and publishes the outcome into one LiveData of type Any,
 * which holds either a ProfileDto or an ErrorModel. profile() starts the request through the
 * inherited subscribe, and the overridden callbacks write whichever result arrives, so observers
 * must check its type.
 */
package com.talvarex.repositories.remote.manage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.talvarex.repositories.ErrorModel
import com.talvarex.repositories.remote.architecture.RemoteObserver
import com.talvarex.repositories.remote.architecture.RetrofitInstance

import io.reactivex.disposables.CompositeDisposable

class ProfileRepository : RemoteObserver<ProfileDto>() {

    /**
     * One instance is shared by every call, so each later result replaces the earlier one.
     */
    private val data = MutableLiveData<Any>()

    override fun onSuccess(model: ProfileDto) {
        data.value = model
    }

    override fun onFailure(error: ErrorModel) {
        data.value = error
    }

    fun profile(compositeDisposable: CompositeDisposable): LiveData<Any> {
        subscribe(compositeDisposable, RetrofitInstance.get(true).create(ProfileApi::class.java).profile())
        return data
    }

}
