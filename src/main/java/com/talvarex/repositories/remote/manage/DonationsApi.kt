/*
 * Fetches DonationRootDto from whatever full URL the caller passes, since @Url replaces any base
 * URL.
 */
package com.talvarex.repositories.remote.manage

import com.talvarex.models.donation.DonationRootDto
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Url

interface DonationsApi {

    @GET
    fun fetchBannerValues(
        @Url url: String
    ): Observable<DonationRootDto>
}
