/*
 * Reports network changes to the OnInternetConnection given at construction. A CONNECTIVITY_ACTION
 * broadcast without EXTRA_NO_CONNECTIVITY set to true calls internetConnectionSuccessful;
 * otherwise internetConnectionFailed is called. Any other action is ignored.
 */
package com.talvarex.utils.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.talvarex.utils.display.dialogs.DialogUtil

class ConnectivityReceiver(private val connectionCallback: OnInternetConnection) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val dialog = DialogUtil.customLoaderDialog(context, null, "Waiting for internet connection")
        dialog.show()
        // The loader dialog is dismissed on every path, including this early return, before any
        // callback runs.
        if (ConnectivityManager.CONNECTIVITY_ACTION != intent.action) {
            dialog.dismiss()
            return
        }

        if (!intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
            dialog.dismiss()
            connectionCallback.internetConnectionSuccessful()
        } else {
            dialog.dismiss()
            connectionCallback.internetConnectionFailed()
        }
    }
}
