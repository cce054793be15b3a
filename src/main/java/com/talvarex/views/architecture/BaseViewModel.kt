package com.talvarex.views.architecture

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel : ViewModel() {

    private var compositeDisposable: CompositeDisposable? = null

    fun getCompositeDisposable(): CompositeDisposable {
        // Created on first use, so subscriptions can be added before setCompositeDisposable is
        // called.
        if (compositeDisposable == null) setCompositeDisposable()
        return compositeDisposable as CompositeDisposable
    }

    fun disposeCompositeDisposable() {
        // Creates one if unset, so this call never hits a null.
        if (compositeDisposable == null) setCompositeDisposable()
        compositeDisposable!!.dispose()
    }

    fun setCompositeDisposable() {
        compositeDisposable = CompositeDisposable()
    }


}
