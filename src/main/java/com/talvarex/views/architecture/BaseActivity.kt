/*
 * Base for the activities that host the app's fragments. Subclasses supply the toolbar title,
 * which the toolbar fragments set from onResume. They also inherit helpers for the soft keyboard
 * and the navigation drawer.
 */
package com.talvarex.views.architecture

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.talvarex.R

/**
 * Hosts the app's fragments; each activity shows fragment titles in its own toolbar.
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun setToolBarTitle(value: String)

    abstract fun getToolBarTitle(): String

    fun hideKeyboard(view: View? = null) {
        // With no view given, this falls back to the focused view and then the decor view, so a
        // window token is always found.
        val target = view ?: currentFocus ?: window.decorView
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(target.windowToken, 0)
    }

    fun showKeyboard(view: View? = null) {
        // Showing the keyboard needs a real view, so with none given and nothing focused this does
        // nothing.
        val target = view ?: currentFocus ?: return
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT)
    }

    fun closeDrawer() {
        // Activities whose layout has no drawer_layout view skip this.
        findViewById<DrawerLayout>(R.id.drawer_layout)?.closeDrawer(GravityCompat.START)
    }
}
