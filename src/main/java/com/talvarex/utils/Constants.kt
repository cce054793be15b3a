/*
 * Holds app-wide keys, result codes and two mutable global values, all shared through the
 * companion object.
 */
package com.talvarex.utils

class Constants {

    companion object {
        val PACKAGE_NAME = "com.talvarex"

        val SKEY = "YOUR_SKEY"

        val SUCCESS_RESULT = 0

        val FAILURE_RESULT = 1
        val RECEIVER = "$PACKAGE_NAME.RECEIVER"

        val RESULT_DATA_KEY = "$PACKAGE_NAME.RESULT_DATA_KEY"

        val LOCATION_DATA_EXTRA = "$PACKAGE_NAME.LOCATION_DATA_EXTRA"

        const val BANNER_SLIDER_DURATION = 10000

        /**
         * Mutable globals read and written by any caller, with nothing here guarding concurrent
         * writes.
         */
        var prizeDrawItems: Int = 0

        var tickerDisplaying: Boolean = false

    }
}
