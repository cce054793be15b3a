/*
 * Counts any stored logged-in type other than NOT_LOGGED_IN as logged in.
 */
package com.talvarex.views.splash

import com.talvarex.LoggedInType
import com.talvarex.repositories.sharedpref.SharedPrefRepository
import com.talvarex.views.architecture.BaseViewModel

class SplashViewModel : BaseViewModel() {
    fun isUserLoggedIn(): Boolean {
        return (SharedPrefRepository().loggedInType != LoggedInType.NOT_LOGGED_IN)
    }
}
