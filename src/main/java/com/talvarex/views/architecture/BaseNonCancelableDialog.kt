/*
 * Base class for data-bound dialogs that back presses and outside touches cannot close.
 * onCreateDialog builds a titleless dialog from the subclass layout, binds it, opens the view
 * model's disposable container and calls initGui. onCreateView then applies the subclass gravity
 * and size to the window. A visibility flag, together with the dialog's showing state, keeps show
 * from adding it twice, and onDestroy disposes the container.
 */
package com.talvarex.views.architecture

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.talvarex.R

abstract class BaseNonCancelableDialog<VM : BaseViewModel, B : ViewDataBinding> : DialogFragment() {

    private lateinit var binding: B
    private lateinit var viewModel: VM
    /**
     * Set true by show and cleared again only in dismiss.
     */
    private var isDialogVisible = false

    abstract fun getGravity(): Int

    abstract fun displaySizesModel(): DisplaySizesModel


    abstract fun isDimmedRemoved(): Boolean

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): VM

    abstract fun initGui(binding: B?)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // DialogFragment creates the dialog before onCreateView, so the dialog and its window
        // already exist here.
        dialog?.window!!.setGravity(getGravity())
        dialog?.window!!.setLayout(displaySizesModel().width, displaySizesModel().height)

        this.isCancelable = false
        // The dialog carries its own content view, so nothing comes from here.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(context).inflate(getLayoutId(), null)
        viewModel = getViewModel()
        viewModel.setCompositeDisposable()
        binding = DataBindingUtil.bind<B>(view)!!
        val dialog = Dialog(context!!, R.style.ThemeOverlay_AppCompat_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (isDimmedRemoved()) {
            // A dim amount of zero leaves the screen behind the dialog undimmed.
            dialog.window!!.setDimAmount(0f)
        }
        dialog.setContentView(view)
        initGui(binding)
        return dialog
    }

    // Shows the dialog only if it is not already visible
    fun show(fragmentManager: FragmentManager) {
        if (!isDialogVisible) {
            if (dialog != null) {
                if (dialog!!.isShowing)
                    return
            }
            isDialogVisible = true
            // Every subclass uses this base class name as its fragment tag.
            show(fragmentManager, BaseNonCancelableDialog::class.java.name)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the container opened in onCreateDialog.
        viewModel.disposeCompositeDisposable()
    }

    override fun dismiss() {
        super.dismiss()
        isDialogVisible = false
    }

    fun hideKeyboard() {
        if (activity != null) {
            (activity as BaseActivity).hideKeyboard()
        }
    }

    fun hideKeyboard(view: View) {
        if (activity != null) {
            (activity as BaseActivity).hideKeyboard(view)
        }
    }
}
