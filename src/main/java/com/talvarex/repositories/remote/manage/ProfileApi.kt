/*
 * Reads the profile with GET and replaces it with PUT on the same endpoint, where the verb alone
 * chooses the operation; the update returns Unit.
 */
package com.talvarex.repositories.remote.manage

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface ProfileApi {

    @GET("https://api.aladhan.com/Manage/Profile")
    fun profile(): Observable<ProfileDto>

    @PUT("https://api.aladhan.com/Manage/Profile")
    fun updateProfile(
        @Body body: ProfileUpdateBody
    ): Observable<Unit>
}
