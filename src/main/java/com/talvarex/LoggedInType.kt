package com.talvarex

/**
 * Defines the different type of possible login mechanisms that a user can perform
 */

class LoggedInType {

    /**
     * Plain Int codes rather than an enum; compare a stored login type against these.
     */
    companion object {
        val NOT_LOGGED_IN = 0
        var CUSTOM = 1
            private set
        var FACEBOOK = 2
            private set
    }
}
