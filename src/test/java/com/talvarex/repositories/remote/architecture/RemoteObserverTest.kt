/*
 * Feeds RemoteObserver observables that fail in different ways and checks the ErrorModel each one
 * hands to onFailure. failureOf subscribes an observer whose onSuccess throws, then runs the main
 * looper through TestSupport.idleUntil until onFailure has stored a value, since the answer may
 * come from another thread. http wraps a status and a JSON body in a Retrofit HttpException. The
 * last case clears the active network before subscribing and expects NoInternet, even though that
 * observable would itself succeed.
 */
package com.talvarex.repositories.remote.architecture

import android.net.ConnectivityManager
import com.talvarex.TestSupport
import com.talvarex.repositories.ErrorModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response
import java.net.SocketTimeoutException

/** Each way a remote call fails reaches onFailure with its status and code. */
@RunWith(RobolectricTestRunner::class)
class RemoteObserverTest {

    private fun failureOf(observable: Observable<String>): ErrorModel {
        var failure: ErrorModel? = null
        object : RemoteObserver<String>() {
            override fun onSuccess(model: String) = error("unexpected success $model")
            override fun onFailure(error: ErrorModel) { failure = error }
        }.subscribe(CompositeDisposable(), observable)
        // idleUntil throws after its default 15 s if onFailure never runs, so a call that never
        // ends fails the test instead of hanging it.
        TestSupport.idleUntil { failure != null }
        return failure!!
    }

    private fun http(status: Int, body: String) = Observable.error<String>(
        HttpException(Response.error<String>(status, ResponseBody.create(MediaType.get("application/json"), body))))

    @Test
    fun eachFailureGivesItsStatusCodeAndMessage() {
        assertEquals(ErrorModel(404, "UnableToProcessRequest"), failureOf(http(404, "")))
        assertEquals(ErrorModel(500, "ServerError"), failureOf(http(500, "")))
        // A 422 body that carries code and message passes both into ErrorModel; the empty bodies
        // above use the two-argument form instead.
        assertEquals(ErrorModel(422, "InvalidCode", "Code already used"),
            failureOf(http(422, """{"code":"InvalidCode","message":"Code already used"}""")))
        assertEquals(ErrorModel(0, "SocketTimeoutException"), failureOf(Observable.error(SocketTimeoutException())))

        // The cleared network stays cleared for the rest of this test, so this case has to come
        // last.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertEquals(ErrorModel(0, "NoInternet"), failureOf(Observable.just("never asked")))
    }
}
