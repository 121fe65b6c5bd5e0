/*
 * Loads an image path into an ImageView through the generated GlideApp, caching all variants on
 * disk. It shows the thumbnail drawable while loading and on error, and cross-fades to the result.
 */
package com.zenvito.mplayer.helpers.glide

import android.widget.ImageView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.zenvito.mplayer.R

object ThumbnailUtil {
    fun setGlideImageUri(imageView: ImageView, path: String) {
        GlideApp.with(imageView)
            .load(path)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .error(R.drawable.ic_thumbnail)
            .placeholder(R.drawable.ic_thumbnail)
            .optionalFitCenter()
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    }

    /**
     * JvmName is needed because on the JVM this extension compiles to setGlideImageUri(ImageView,
     * String), the same signature as the method above.
     */
    @JvmName("setGlideImageUriOn")
    fun ImageView.setGlideImageUri(path: String) = setGlideImageUri(this, path)
}
