/*
 * Holds a width and height that default to WRAP_CONTENT.
 */
package com.talvarex.views.architecture

import android.view.ViewGroup

data class DisplaySizesModel(var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT, var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT)
