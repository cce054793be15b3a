/*
 * Retrofit declarations for obtaining and refreshing auth tokens, both yielding AuthTokenDto.
 */
package com.talvarex.repositories.remote.account

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TokenApi {

    /**
     * This is a form-encoded refresh call. Wrapping the result in Response delivers non-2xx
     * replies as values with their status code instead of as stream errors.
     */
    @FormUrlEncoded
    @POST("https://api.aladhan.com/connect/token")
    fun refreshToken(
            @Field("client_id") clientId: String,
            @Field("client_secret") clientSecret: String,
            @Field("grant_type") grantType: String,
            @Field("scope") scope: String,
            @Field("refresh_token") refreshToken: String
    ): Observable<Response<AuthTokenDto>>

    /**
     * The unwrapped return type means HTTP errors arrive as stream errors.
     */
    @POST("https://api.aladhan.com/Account/Token")
    fun token(@Body body: TokenRequestBody) : Observable<AuthTokenDto>

}
