package com.zenvito.utility.anim

import android.content.Context
import android.graphics.drawable.Animatable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.zenvito.utility.R

/**
 * Morphs the play/pause button: play() when playback starts (play glyph to pause glyph), pause()
 * when it stops (pause glyph to play glyph).
 */
object VectorAnimation {

    /**
     * The current glyph is not checked: calling play twice restarts the morph.
     */
    fun play(context: Context, view: ImageView) {
        start(context, view, R.drawable.play_to_pause)
    }

    fun pause(context: Context, view: ImageView) {
        start(context, view, R.drawable.pause_to_play)
    }

    private fun start(context: Context, view: ImageView, drawableRes: Int) {
        val drawable = ContextCompat.getDrawable(context, drawableRes)
        view.setImageDrawable(drawable)
        // Only an Animatable runs; any other drawable is just shown as it is.
        if (drawable is Animatable) drawable.start()
    }
}
