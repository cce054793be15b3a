/*
 * Passes the form values to a new Repository on each call and returns its LiveData unchanged to
 * the fragment.
 */
package com.talvarex.views.prizedrawform

import androidx.lifecycle.LiveData

import com.talvarex.repositories.Repository
import com.talvarex.views.architecture.BaseViewModel

class PrizeDrawFormVM: BaseViewModel() {
    fun enterPrizeDraw(
        codes: String,
        fullName: String,
        phone: String,
        email: String,
        houseNo: String,
        streetName: String,
        postCode: String,
        city: String
    ): LiveData<Any> {
        val repository = Repository()
        // The base view model's compositeDisposable goes to the repository.
        return repository.enterPrizeDraw(codes, fullName, phone, email, houseNo, streetName, postCode, city, compositeDisposable)
    }
}
