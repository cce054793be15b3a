/*
 * Runs a Retrofit-backed RxJava Observable and reports the outcome through two abstract callbacks
 * that a subclass implements. subscribe first checks connectivity, then subscribes on the IO
 * scheduler and delivers results on the Android main thread. It registers the subscription in the
 * caller's CompositeDisposable, so disposing that composite cancels the request. Every error is
 * turned into an ErrorModel, using the HTTP status when there is one and 0 otherwise.
 */
package com.talvarex.repositories.remote.architecture

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talvarex.ErrorCode
import com.talvarex.repositories.ErrorModel
import com.talvarex.utils.Utils
import com.talvarex.utils.connectivity.InternetUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

abstract class RemoteObserver<T : Any> {

    abstract fun onSuccess(model: T)

    abstract fun onFailure(error: ErrorModel)

    fun subscribe(compositeDisposable: CompositeDisposable, observable: Observable<T>) {
        // check if we have internet
        if (InternetUtil.isInternetAvailable()) {
            // When the composite is already disposed, nothing is subscribed and neither onSuccess
            // nor onFailure is ever called.
            if (compositeDisposable.isDisposed)
                return
            // Adding the observer to the composite lets the caller cancel the request by clearing
            // or disposing the composite.
            compositeDisposable.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<T>() {
                    override fun onNext(response: T) {
                        if (response != null) {
                            onSuccess(response)
                        } else {
                            onSuccess(Unit as T)
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (e is HttpException) {
                            //We had non-2XX http error
                            try {
                                // The anonymous TypeToken subclass keeps the generic type
                                // information that Gson needs to deserialize.
                                val errorType = object : TypeToken<ErrorBody>() {

                                }.type
                                // The error body must be JSON shaped like ErrorBody. A missing
                                // body, a null parse result or malformed JSON throws here and
                                // falls into the catch.
                                val error = Gson().fromJson<ErrorBody>(e.response()!!.errorBody()!!.charStream(), errorType)
                                onFailure(ErrorModel(e.code(),error!!.code,error.message))
                            } catch (exception: Exception) {
                                //Error body parsing failed
                                if(e.code() in 500..599)
                                    onFailure(ErrorModel(e.code(),ErrorCode.ServerError.name))
                                else
                                    onFailure(ErrorModel(e.code(),ErrorCode.UnableToProcessRequest.name))
                            }
                        } else if (e is SocketTimeoutException) {
                            // SocketTimeoutException
                            Utils.log("remoteObserver","SOCKET TIMEOUT ERROR")
                            // Network-level failures carry status 0 because no HTTP response
                            // exists.
                            onFailure(ErrorModel(0,ErrorCode.SocketTimeoutException.name))
                        } else if (e is UnknownHostException ) {
                            // UnknownHostException
                            Utils.log("remoteObserver","UNKNOWN HOST ERROR")
                            onFailure(ErrorModel(0,ErrorCode.UnknownHostException.name))
                        } else {
                            // Unsolved Exception
                            onFailure(ErrorModel(0,ErrorCode.UnknownError.name))
                        }
                    }

                    // Results arrive only through onNext, so completion needs no handling.
                    override fun onComplete() {}
                })
            )
        } else {
            // With no connection, onFailure runs synchronously on the calling thread and the
            // observable is never subscribed.
            onFailure(ErrorModel(0,ErrorCode.NoInternet.name))
        }
    }

    data class ErrorBody(var code: String="", var message: String="")
}
