/*
 * Checks connectivity through the ConnectivityManager from the app context, and returns false when
 * there is no active network at all.
 */
package com.talvarex.utils.connectivity

import android.content.Context
import android.net.ConnectivityManager
import com.talvarex.MyApp

object InternetUtil {

    /**
     * True while the active network is connected.
     */
    fun isInternetAvailable(): Boolean {
        val manager = MyApp.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
