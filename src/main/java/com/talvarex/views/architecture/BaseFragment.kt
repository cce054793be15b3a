/*
 * Base class for data-bound fragments. It inflates the subclass layout. Once the activity exists,
 * it reads the arguments, obtains the view model, opens the model's disposable container and hands
 * model and binding to initUI. The container is disposed when the view is destroyed. It also
 * forwards keyboard calls to the host BaseActivity, toggles views, swaps a label for a progress
 * bar and turns an ErrorModel into a toast or a forced logout.
 */
package com.talvarex.views.architecture

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.talvarex.ErrorCode
import com.talvarex.R
import com.talvarex.repositories.ErrorModel
import com.talvarex.repositories.sharedpref.SharedPrefRepository
import com.talvarex.utils.stringcolor.StringUtil
import com.talvarex.views.DashboardActivity
import com.talvarex.views.AuthenticationActivity
import com.valdesekamdem.library.mdtoast.MDToast

abstract class BaseFragment<VM : BaseViewModel, B : ViewDataBinding> : Fragment() {

    /**
     * Set in onActivityCreated. onDestroyView reads it, so it relies on that call having run
     * first.
     */
    private lateinit var baseViewModel: VM
    /**
     * Set in onCreateView, which the lifecycle runs before onActivityCreated hands it to initUI.
     */
    private lateinit var bind: B

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): VM

    abstract fun initUI(viewModel: VM, binding: B)

    abstract fun receiveArguments()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bind = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return bind.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // receiveArguments runs first, so getViewModel and initUI can already use whatever it
        // stores. initUI sees the model only after its container exists.
        receiveArguments()
        baseViewModel = getViewModel()
        baseViewModel.setCompositeDisposable()
        initUI(baseViewModel, bind)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposal is tied to the view, not the fragment. A recreated view passes through
        // onActivityCreated again and opens a new container.
        baseViewModel.disposeCompositeDisposable()
    }

    /**
     * The host must be a BaseActivity. Any other host, or no activity at all, makes the cast
     * throw.
     */
    fun hideKeyboard(view: View? = null) {
        (activity as BaseActivity).hideKeyboard(view)
    }

    fun showKeyboard(view: View? = null) {
        (activity as BaseActivity).showKeyboard(view)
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

    /**
     * Keeps the label under the progressText tag and then blanks it. The text must be a plain
     * String, or the cast throws.
     */
    fun startProgress(view: TextView, pb: ProgressBar) {
        view.setTag(R.id.progressText, view.text as String)
        view.text = ""
        pb.visibility = ProgressBar.VISIBLE
        view.isClickable = false
    }

    /**
     * Only valid after startProgress on the same view. Otherwise the tag is null and the cast
     * throws.
     */
    fun stopProgress(view: TextView, pb: ProgressBar) {
        view.text = view.getTag(R.id.progressText) as String
        pb.visibility = ProgressBar.INVISIBLE
        view.isClickable = true
    }

    /**
     * Button extends TextView, so these overloads behave exactly like the TextView ones. The
     * compiler picks them for Button arguments.
     */
    fun startProgress(view: Button, pb: ProgressBar) {
        view.setTag(R.id.progressText, view.text as String)
        view.text = ""
        pb.visibility = ProgressBar.VISIBLE
        view.isClickable = false
    }

    fun stopProgress(view: Button, pb: ProgressBar) {
        view.text = view.getTag(R.id.progressText) as String
        pb.visibility = ProgressBar.INVISIBLE
        view.isClickable = true
    }

    fun showError(errorModel: ErrorModel) {
        // A 401 forces logout only when the host is DashboardActivity. Other hosts fall through to
        // the message handling below.
        if (errorModel.httpStatus == 401 && activity is DashboardActivity) {
            MDToast.makeText(context, "Please Login again", MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show()
            // All shared preferences are cleared before AuthenticationActivity starts.
            SharedPrefRepository().clearAll()
            activity!!.startActivity(Intent(activity, AuthenticationActivity::class.java))
            activity!!.finish()
            return
        }
        // Precedence is message, then code, then HTTP status. For example, an empty message with
        // code "ServerError" shows "Server Error".
        if (!StringUtil.isEmpty(errorModel.message)) {
            MDToast.makeText(context, errorModel.message, MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show()
        } else if (!StringUtil.isEmpty(errorModel.code)) {
            when {
                // Codes are compared against ErrorCode constant names. An unmatched code is shown
                // raw.
                errorModel.code == ErrorCode.NoInternet.name -> {
                    MDToast.makeText(context, "Please check Internet Connection", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR)
                        .show()
                }
                errorModel.code == ErrorCode.ServerError.name -> {
                    MDToast.makeText(context, "Server Error", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show()
                }
                errorModel.code == ErrorCode.UnableToProcessRequest.name -> {
                    MDToast.makeText(context, "Unable to process your request", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR)
                        .show()
                }
                errorModel.code == ErrorCode.SocketTimeoutException.name -> {
                    MDToast.makeText(context, "Request Timeout, please check network", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR)
                        .show()
                }
                errorModel.code == ErrorCode.UnknownHostException.name -> {
                    MDToast.makeText(
                        context,
                        "Server Host not reachable, please check network",
                        MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR
                    ).show()
                }
                errorModel.code == ErrorCode.UnknownError.name -> {
                    MDToast.makeText(context, "Something Went Wrong, please check network", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR)
                        .show()
                }
                else -> MDToast.makeText(context, "Error Code: ${errorModel.code}", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR)
                    .show()
            }
        } else {
            // Reached only when both message and code are empty.
            MDToast.makeText(context, "Http Status: ${errorModel.httpStatus}", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show()
        }
    }

}
