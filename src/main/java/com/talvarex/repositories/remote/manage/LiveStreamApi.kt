/*
 * Runs a YouTube search in which each map entry becomes one query parameter, so entries a=1 and
 * b=2 give ?a=1&b=2.
 */
package com.talvarex.repositories.remote.manage

import com.talvarex.models.livestream.YoutubeLiveDto
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface LiveStreamApi {

    @GET("https://www.googleapis.com/youtube/v3/search")
    fun getRequestedLiveVideo(
        @QueryMap params: Map<String, String>
    ): Observable<YoutubeLiveDto>
}
