/*
 * Sets Glide's default request options so that every load caches all variants on disk and adds a
 * clock-derived signature to the cache key.
 */
package com.talvarex.views.architecture

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey

@GlideModule
class AppNameGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        // The signature is the current time in milliseconds cut to Int and then to Short. It is
        // computed once when options are applied, so disk entries from earlier runs usually no
        // longer match, though two starts can share one of the 65536 values.
        builder.setDefaultRequestOptions(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).signature(ObjectKey((System.currentTimeMillis().toInt()).toShort())))
    }
}
