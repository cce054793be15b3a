/*
 * Callbacks that ConnectivityReceiver calls with each connectivity broadcast's result.
 */
package com.talvarex.utils.receivers

interface OnInternetConnection {
    fun internetConnectionSuccessful()
    fun internetConnectionFailed()
}
