/*
 * Base class for preference screens that ties a view model's disposable container to the
 * fragment's view, shows progress on buttons and text views, and turns error models into toasts.
 * The subclass supplies the view model through getViewModel, which is read in onActivityCreated.
 * The container is recreated there and disposed in onDestroyView, so onActivityCreated must run
 * before the view is destroyed. startProgress stores the label in a view tag that stopProgress
 * reads back, so each stop must follow a start on the same view.
 */
package com.talvarex.views.architecture

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.preference.PreferenceFragmentCompat
import com.talvarex.ErrorCode
import com.talvarex.R
import com.talvarex.repositories.ErrorModel
import com.talvarex.repositories.sharedpref.SharedPrefRepository
import com.talvarex.utils.stringcolor.StringUtil
import com.talvarex.views.DashboardActivity
import com.talvarex.views.AuthenticationActivity
import com.valdesekamdem.library.mdtoast.MDToast

abstract class BasePreferenceFragment<VM : BaseViewModel> : PreferenceFragmentCompat() {

    /**
     * Set only in onActivityCreated; reading it earlier, including in onDestroyView, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var baseViewModel: VM

    abstract fun getViewModel(): VM

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        baseViewModel = getViewModel()
        // A new container is made each time, because a disposed CompositeDisposable disposes
        // anything added to it later.
        baseViewModel.setCompositeDisposable()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        baseViewModel.disposeCompositeDisposable()
    }

    fun hideKeyboard(view: View? = null) {
        // Throws ClassCastException if the host activity is not a BaseActivity.
        val baseActivity: BaseActivity = activity as BaseActivity
        baseActivity.hideKeyboard(view)
    }

    fun enableViews(vararg views: View) {
        for (view in views) {
            view.isEnabled = true
        }
    }

    fun disableViews(vararg views: View) {
        for (view in views) {
            view.isEnabled = false
        }
    }

    fun startProgress(view: TextView, pb: ProgressBar) {
        // The label must be a plain String for this cast to succeed.
        val text = view.text as String
        view.text = ""
        pb.visibility = View.VISIBLE
        // Keeps the label under the R.id.progressText tag so stopProgress can put it back.
        view.setTag(R.id.progressText, text)
        // Blocks repeat taps while the progress bar is showing.
        view.isClickable = false
    }

    fun stopProgress(view: TextView, pb: ProgressBar) {
        // Throws if startProgress was not called first on this view, because the tag is then null.
        val text = view.getTag(R.id.progressText) as String
        view.text = text
        // INVISIBLE keeps the bar's layout space, so the surrounding views do not shift.
        pb.visibility = View.INVISIBLE
        view.isClickable = true
    }

    fun startProgress(view: Button, pb: ProgressBar) {
        val text = view.text as String
        view.text = ""
        pb.visibility = View.VISIBLE
        view.setTag(R.id.progressText, text)
        view.isClickable = false
    }

    fun stopProgress(view: Button, pb: ProgressBar) {
        val text = view.getTag(R.id.progressText) as String
        view.text = text
        pb.visibility = View.INVISIBLE
        view.isClickable = true
    }

    fun showError(errorModel: ErrorModel) {
        // A 401 ends the session only inside DashboardActivity; elsewhere it falls through to the
        // message, code and status checks.
        if (errorModel.httpStatus == 401 && activity is DashboardActivity) {
            MDToast.makeText(context, "Please Login again", MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show()
            // Stored preferences are wiped before AuthenticationActivity starts, and finish() removes the
            // dashboard from the back stack.
            SharedPrefRepository().clearAll()
            activity!!.startActivity(Intent(activity, AuthenticationActivity::class.java))
            activity!!.finish()
            return
        }

        // Order of precedence is message, then code, then HTTP status; for example, an empty
        // message with code "ServerError" shows "Server Error".
        if (!StringUtil.isEmpty(errorModel.message)) {
            MDToast.makeText(context, errorModel.message, MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show()
            return
        }

        if (!StringUtil.isEmpty(errorModel.code)) {
            // Codes are compared with ErrorCode constant names, and unknown codes are shown as
            // they are.
            when {
                errorModel.code == ErrorCode.NoInternet.name -> MDToast.makeText(context, "Please check Internet Connection", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show()
                errorModel.code == ErrorCode.ServerError.name -> MDToast.makeText(context, "Server Error", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show()
                errorModel.code == ErrorCode.UnableToProcessRequest.name -> MDToast.makeText(context, "Unable to process your request", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show()
                errorModel.code == ErrorCode.SocketTimeoutException.name -> MDToast.makeText(context, "Request Timeout, please check network", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show()
                errorModel.code == ErrorCode.UnknownHostException.name -> MDToast.makeText(context, "Server Host not reachable, please check network", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show()
                errorModel.code == ErrorCode.UnknownError.name -> MDToast.makeText(context, "Something Went Wrong, please check network", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show()
                else -> MDToast.makeText(context, "Error Code: " + errorModel.code, MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show()
            }
            return
        }

        // Reached only when both the message and the code are empty.
        MDToast.makeText(context, "Http Status: " + errorModel.httpStatus, MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show()
    }
}
