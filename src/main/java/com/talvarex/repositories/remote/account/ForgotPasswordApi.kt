/*
 * Retrofit declaration for the forgot-password call, which posts the email body and expects no
 * response content.
 */
package com.talvarex.repositories.remote.account

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface ForgotPasswordApi {

    @POST("https://api.aladhan.com/Account/ForgotPassword")
    fun forgotPassword(@Body body: ForgotPasswordRequestBody) : Observable<Unit>

}
