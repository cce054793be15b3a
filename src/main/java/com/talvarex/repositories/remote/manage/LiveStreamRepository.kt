/*
 * Forwards caller-built query parameters to LiveStreamApi and exposes the YoutubeLiveDto or an
 * ErrorModel through one LiveData. Every call reuses the single data field, so a second
 * getRequestedLiveVideo overwrites the first result, and a new observer receives whichever value
 * was set last.
 */
package com.talvarex.repositories.remote.manage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talvarex.models.livestream.YoutubeLiveDto
import com.talvarex.repositories.ErrorModel
import com.talvarex.repositories.remote.architecture.RemoteObserver
import com.talvarex.repositories.remote.architecture.RetrofitInstance
import io.reactivex.disposables.CompositeDisposable

class LiveStreamRepository : RemoteObserver<YoutubeLiveDto>() {

    private val data: MutableLiveData<Any> = MutableLiveData()

    override fun onSuccess(youtubeLiveDto: YoutubeLiveDto) {
        data.value = youtubeLiveDto
    }

    override fun onFailure(error: ErrorModel) {
        data.value = error
    }

    fun getRequestedLiveVideo(
        params: Map<String, String>,
        compositeDisposable: CompositeDisposable
    ): LiveData<Any> {

        subscribe(
            compositeDisposable,
            RetrofitInstance.get(false).create(LiveStreamApi::class.java).getRequestedLiveVideo(params)
        )
        return data
    }
}
