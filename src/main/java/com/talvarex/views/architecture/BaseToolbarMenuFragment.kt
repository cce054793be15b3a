/*
 * Adds a per-fragment options menu to a toolbar fragment. Subclasses name the menu resource and
 * handle taps; taps they don't handle fall through to the default handling.
 */
package com.talvarex.views.architecture

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.annotation.MenuRes
import androidx.databinding.ViewDataBinding

/**
 * A toolbar fragment that adds its own options menu; taps on the menu go to onMenuItemSelected.
 */
abstract class BaseToolbarMenuFragment<VM : BaseViewModel, B : ViewDataBinding> : BaseToolbarFragment<VM, B>() {

    @MenuRes
    abstract fun getMenuId(): Int

    abstract fun onMenuItemSelected(item: MenuItem): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called for the fragment and its menu never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(getMenuId(), menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * When onMenuItemSelected returns false, the item goes on to the superclass, for example for
     * items this fragment does not own.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        onMenuItemSelected(item) || super.onOptionsItemSelected(item)
}
