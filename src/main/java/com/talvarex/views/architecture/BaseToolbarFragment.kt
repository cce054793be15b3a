package com.talvarex.views.architecture

import androidx.databinding.ViewDataBinding

/**
 * A fragment whose title is shown in the host activity's toolbar while it is resumed.
 */
abstract class BaseToolbarFragment<VM : BaseViewModel, B : ViewDataBinding> : BaseFragment<VM, B>() {

    abstract fun getTitle(): String

    override fun onResume() {
        super.onResume()
        (activity as BaseActivity).setToolBarTitle(getTitle())
    }
}
