package com.talvarex.utils.display

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.CycleInterpolator
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.talvarex.MyApp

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
         * Draws a drawable resource into a bitmap for use as a map marker icon.
         */
        fun getBitmap(@DrawableRes drawableRes: Int): BitmapDescriptor {
            val drawable = ContextCompat.getDrawable(MyApp.context, drawableRes)!!
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth.coerceAtLeast(1),
                drawable.intrinsicHeight.coerceAtLeast(1),
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return BitmapDescriptorFactory.fromBitmap(bitmap)
        }
    }
}
