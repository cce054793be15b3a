/*
 * Searches places through NearbyMosqueFinderApi with caller-supplied query parameters and returns
 * a LiveData that later holds a PlacesDto or an ErrorModel. The LiveData is returned immediately
 * and stays empty until the request completes.
 */
package com.talvarex.repositories.remote.manage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talvarex.models.nearbyplaces.PlacesDto
import com.talvarex.repositories.ErrorModel
import com.talvarex.repositories.remote.architecture.RemoteObserver
import com.talvarex.repositories.remote.architecture.RetrofitInstance
import io.reactivex.disposables.CompositeDisposable

class MosqueFinderRepository : RemoteObserver<PlacesDto>() {

    private val data: MutableLiveData<Any> = MutableLiveData()

    override fun onSuccess(model: PlacesDto) {
        // LiveData.setValue must run on the main thread, so these callbacks have to be delivered
        // there.
        data.value = model
    }

    override fun onFailure(error: ErrorModel) {
        data.value = error
    }

    fun searchNearbyMosques(
        params: Map<String, String>,
        compositeDisposable: CompositeDisposable
    ): LiveData<Any> {

        subscribe(
            compositeDisposable,
            RetrofitInstance.get(false).create(NearbyMosqueFinderApi::class.java).searchNearbyMosques(params)
        )
        return data
    }
}
