/*
 * Callback that background video tasks report a success flag or a failure to.
 */
package com.zenvito.mplayer.media.video

interface VideoLoadListener {
    fun onVideoLoaded(loaded: Boolean)
    fun onFailed(e: Exception?)
}
