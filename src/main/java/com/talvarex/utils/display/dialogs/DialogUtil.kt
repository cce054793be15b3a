package com.talvarex.utils.display.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.talvarex.R

class DialogUtil {

    companion object {

        /**
         * A message dialog; callers add their own buttons before showing it.
         */
        fun alertDialog(context: Context, message: String): AlertDialog.Builder =
            AlertDialog.Builder(context).setTitle(R.string.are_you_sure).setMessage(message).setCancelable(false)

        /**
         * A non-cancelable dialog with a spinner and the message, shown while work is under way.
         */
        fun customLoaderDialog(context: Context, title: String?, message: String): Dialog {
            val padding = (16 * context.resources.displayMetrics.density).toInt()
            val content = LinearLayout(context).apply {
                setPadding(padding, padding, padding, padding)
                addView(ProgressBar(context))
                addView(TextView(context).apply {
                    text = message
                    setPadding(padding, 0, 0, 0)
                })
            }
            return AlertDialog.Builder(context).setTitle(title).setView(content).setCancelable(false).create()
        }

        /**
         * Tells the user the prize draw entry was sent; its button hands control back to the form.
         */
        fun showSuccessDialog(activity: Activity, listener: PrizeDrawReturnListener) {
            AlertDialog.Builder(activity)
                .setTitle(R.string.title_lucky_draw)
                .setMessage(R.string.prize_draw_success)
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    listener.onReturnPressed()
                }
                .show()
        }
    }
}
