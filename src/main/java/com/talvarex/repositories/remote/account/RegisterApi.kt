/*
 * Retrofit declaration for account registration, which posts the registration body and expects no
 * response content.
 */
package com.talvarex.repositories.remote.account

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface RegisterApi {

    @POST("https://api.aladhan.com/Account/Register")
    fun register(@Body body: RegisterRequestBody) : Observable<Unit>

}
