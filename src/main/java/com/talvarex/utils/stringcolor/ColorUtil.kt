package com.talvarex.utils.stringcolor

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.talvarex.MyApp

/**
 * This has helper functions for colors
 */
class ColorUtil {
    /**
     * The one-argument overload resolves against MyApp.context. Pass an explicit context when the
     * color must come from that context's resources or theme.
     */
    companion object {

        /**
         * Loads a given color
         *
         * @param id The ID of the color
         * @return the color of the provided id if found
         */
        fun getColor(@ColorRes id: Int): Int =
            getColor(MyApp.context, id)

        /**
         * Loads a given color from a given context
         *
         * @param context The context to infer the package name from
         * @param id The ID of the color
         * @return the color of the provided id if found
         */
        fun getColor(context: Context, @ColorRes id: Int): Int =
            ContextCompat.getColor(context, id)
    }
}
