package com.talvarex.views.architecture

/**
 * A preference screen whose title is shown in the host activity's toolbar while it is resumed.
 */
abstract class BaseToolBarPreferenceFragment<VM : BaseViewModel> : BasePreferenceFragment<VM>() {

    abstract fun getTitle(): String

    override fun onResume() {
        super.onResume()
        (activity as BaseActivity).setToolBarTitle(getTitle())
    }
}
