package com.talvarex.repositories.remote.manage

import com.talvarex.models.prayertime.PrayerRootDto
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface PrayerTimeApi {

    /**
     * Relative to the base URL. With annual true the reply holds every day of the current year,
     * keyed by month number.
     */
    @GET("v1/calendar")
    fun getPrayerTime(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("method") method: Int,
        @Query("school") school: Int,
        @Query("annual") annual: Boolean
    ): Observable<PrayerRootDto>
}
