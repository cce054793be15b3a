/*
 * Holds one CompositeDisposable per view model and creates it on first use. setCompositeDisposable
 * replaces the current container without disposing it, while disposeCompositeDisposable disposes
 * whichever container is current.
 */
package com.talvarex.views.architecture

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel : ViewModel() {

    private var disposable: CompositeDisposable? = null

    val compositeDisposable: CompositeDisposable get() {
        if (disposable == null) setCompositeDisposable()
        return disposable as CompositeDisposable
    }

    fun disposeCompositeDisposable() {
        if (disposable == null) setCompositeDisposable()
        disposable!!.dispose()
    }

    fun setCompositeDisposable() {
        disposable = CompositeDisposable()
    }


}
