/*
 * Builds a nearby mosque search query from a coordinate and an optional page token, then returns
 * the LiveData that Repository produces for it.
 */
package com.talvarex.views.mosquefinder

import androidx.lifecycle.LiveData
import com.google.android.gms.maps.model.LatLng
import com.talvarex.MyApp
import com.talvarex.R
import com.talvarex.repositories.Repository
import com.talvarex.views.architecture.BaseViewModel

class MosqueFinderViewModel : BaseViewModel() {
    fun searchNearbyMosques(latLng: LatLng, nextPageToken: String?): LiveData<Any> {

        val queryMap = mutableMapOf<String, String>()
        // The location value is latitude and longitude joined by a comma, e.g. 21.42 and 39.82
        // give 21.42,39.82.
        queryMap["location"] = "${latLng.latitude},${latLng.longitude}"
        queryMap["radius"] = "3500"
        queryMap["query"] = "mosque"
        queryMap["key"] = MyApp.context.getString(R.string.googel_api_key_client)

        if (nextPageToken != null) {
            queryMap["pagetoken"] = nextPageToken
        }

        return Repository().searchNearbyMosques(queryMap, compositeDisposable)
    }

}
