/*
 * Adds or removes fragments in the activity's fragmentContainer view, each change in its own
 * transaction on the support fragment manager.
 */
package com.talvarex.utils.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.talvarex.R
import com.talvarex.views.architecture.BaseActivity

class FragmentUtils(val activity: BaseActivity) {

    fun addFragment(fragment: Fragment) {
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.add(R.id.fragmentContainer, fragment)
        // commit() applies the change asynchronously and throws if the activity has already saved
        // its state.
        transaction.commit()
    }

    fun removeFragment(fragment: Fragment) {
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.remove(fragment)
        transaction.commit()
    }
}
