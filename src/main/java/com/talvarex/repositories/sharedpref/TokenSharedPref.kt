/*
 * Holds access and refresh tokens as read-write string properties.
 */
package com.talvarex.repositories.sharedpref

interface TokenSharedPref {

    var accessToken: String

    var refreshToken: String
}
