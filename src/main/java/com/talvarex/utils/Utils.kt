/*
 * Logs at error level only when isDebug is true; otherwise log does nothing.
 */
package com.talvarex.utils

import android.util.Log

class Utils {

    companion object {

        private val isDebug = false

        fun log(key: String, value: String) {
            if (isDebug) {
                Log.e(key, value)
            }
        }

    }
}
