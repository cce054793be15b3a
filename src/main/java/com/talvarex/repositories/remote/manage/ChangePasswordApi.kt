/*
 * Declares the Retrofit POST that sends a password change body to a fixed absolute endpoint and
 * expects no result value.
 */
package com.talvarex.repositories.remote.manage

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface ChangePasswordApi {

    @POST("https://api.aladhan.com/Manage/ChangePassword")
    fun changePassword(
        @Body body: ChangePasswordRequestBody
    ): Observable<Unit>
}
