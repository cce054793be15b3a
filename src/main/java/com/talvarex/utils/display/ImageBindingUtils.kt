/*
 * Binds the imgSrc layout attribute to an ImageView, loading the drawable resource through the
 * view's own context.
 */
package com.talvarex.utils.display

import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

@BindingAdapter("imgSrc")
fun setImageViewResource(imageView: ImageView, resource: Int) {
    imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, resource))
}
