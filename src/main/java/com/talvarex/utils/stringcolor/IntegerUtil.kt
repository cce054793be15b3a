package com.talvarex.utils.stringcolor

import android.content.Context
import androidx.annotation.IntegerRes
import com.talvarex.MyApp

/**
 * Loads integer resources, with 0 as the fallback on failure.
 */
class IntegerUtil {
    companion object {

        /**
         * Loads a given integer
         *
         * @param resId The ID of the integer
         * @return the integer of the provided id if found
         */
        fun getInteger(@IntegerRes resId: Int): Int =
            getInteger(MyApp.context, resId)

        /**
         * Loads a given integer from a given context if present, else 0 is returned
         *
         * @param context The context to infer the package name from
         * @param resId The ID of the integer
         * @return the integer of the provided id from the given context if found
         */
        fun getInteger(context: Context, @IntegerRes resId: Int): Int {
            // Any failure in the lookup, such as an unknown id, returns 0. Callers cannot tell
            // that apart from a resource whose value is 0.
            return try {
                context.resources.getInteger(resId)
            } catch (exception: Exception) {
                0
            }
        }
    }
}
