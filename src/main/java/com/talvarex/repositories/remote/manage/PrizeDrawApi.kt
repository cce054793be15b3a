/*
 * Defines two form-encoded POSTs to a prize service: one enters a draw with contact and address
 * details, and one validates a single code. Both replies are parsed into PrizeDrawDto.
 */
package com.talvarex.repositories.remote.manage

import com.talvarex.models.prizedraw.PrizeDrawDto
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PrizeDrawApi {

    @FormUrlEncoded
    @POST("https://prizes.example/competition/insert_draw_data")
    fun enterPrizeDraw(
        @Field("codes") codes: String,
        @Field("full_name") fullName: String,
        @Field("phone") phoneNumber: String,
        @Field("email") emailAddress: String,
        @Field("house_no") houseNo: String,
        @Field("street_name") streetName: String,
        @Field("post_code") postCode: String,
        @Field("city") city: String
    ): Observable<PrizeDrawDto>

    @FormUrlEncoded
    @POST("https://prizes.example/competition/validate_code")
    fun validatePrizeDraw(
        @Field("code") code: String
    ): Observable<PrizeDrawDto>
}
