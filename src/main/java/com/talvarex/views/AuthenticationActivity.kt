/*
 * Hosts the authentication screens under a toolbar whose up arrow behaves like Back and also hides
 * the soft keyboard.
 */
package com.talvarex.views

import android.os.Bundle
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

import androidx.appcompat.widget.Toolbar

import com.talvarex.R
import com.talvarex.views.architecture.BaseActivity

class AuthenticationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_authentication)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // With resize mode the window shrinks when the keyboard opens, so fields near the bottom
        // stay visible.
        window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * Returning true tells the toolbar the up press is handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        hideKeyboard()
        return true
    }

    override fun setToolBarTitle(value: String) {
      TODO("not implemented")
    }

    override fun getToolBarTitle(): String {
      TODO("not implemented")
    }
}
