/*
 * Holds the logged-in type as a read-write integer property.
 */
package com.talvarex.repositories.sharedpref

interface LoginSharedPref {

    var loggedInType: Int
}
