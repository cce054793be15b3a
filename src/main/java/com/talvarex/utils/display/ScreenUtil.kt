package com.talvarex.utils.display

import android.app.Activity
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.CycleInterpolator
import androidx.annotation.DrawableRes
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

class ScreenUtil {

    /**
     * Shakes the view sideways by offset pixels, duration ms per swing, five swings in all.
     */
    fun makeMeShake(view: View, duration: Int, offset: Int) {
        view.animate().cancel()
        view.translationX = 0f
        view.animate()
            .translationX(offset.toFloat())
            .setInterpolator(CycleInterpolator(5f))
            .setDuration(duration * 5L)
            .start()
    }

    fun getScreenWidth(activity: Activity): Int {
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    companion object {
        /**
         * A drawable resource as a map marker icon.
         */
        fun getBitmap(@DrawableRes drawableRes: Int): BitmapDescriptor =
            BitmapDescriptorFactory.fromResource(drawableRes)
    }
}
