/*
 * Issues a Google Places text search whose query string comes entirely from the map, one parameter
 * per entry, and parses the reply into PlacesDto.
 */
package com.talvarex.repositories.remote.manage

import com.talvarex.models.nearbyplaces.PlacesDto
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface NearbyMosqueFinderApi {

    @GET("https://maps.googleapis.com/maps/api/place/textsearch/json")
    fun searchNearbyMosques(
        @QueryMap params: Map<String, String>
    ): Observable<PlacesDto>
}
