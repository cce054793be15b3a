/*
 * Builds the query map for a nearby mosque search around one coordinate and hands it, with the
 * inherited disposable container, to a new Repository, returning its LiveData.
 */
package com.talvarex.views.mosquefinder

import androidx.lifecycle.LiveData
import com.google.android.gms.maps.model.LatLng
import com.talvarex.MyApp
import com.talvarex.R
import com.talvarex.repositories.Repository
import com.talvarex.views.architecture.BaseViewModel

class DrawRouteViewModel : BaseViewModel() {
    fun searchNearbyMosques(latLng: LatLng, nextPageToken: String?): LiveData<Any> {

        val queryMap = mutableMapOf<String, String>()
        queryMap["location"] = "${latLng.latitude},${latLng.longitude}"
        queryMap["radius"] = "3500"
        queryMap["query"] = "mosque"
        queryMap["key"] = MyApp.context.getString(R.string.googel_api_key_client)

        // A null token fetches the first page; a token from an earlier response adds pagetoken so
        // the same query returns the next page.
        if (nextPageToken != null) {
            queryMap["pagetoken"] = nextPageToken
        }

        return Repository().searchNearbyMosques(queryMap, compositeDisposable)
    }

}
