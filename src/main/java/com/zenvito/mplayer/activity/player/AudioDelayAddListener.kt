/*
 * Long-pressing the add button starts a task on the calling thread's looper that raises the
 * player's audio delay by 50 on each tick and shows the new value in the text field. The task
 * stops once the button is released.
 */
package com.zenvito.mplayer.activity.player

import android.os.Handler
import android.os.Looper
import android.view.View

internal class AudioDelayAddListener(private val delegate: OverlayDelegate) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        val handler = Handler(Looper.myLooper()!!)

        // Keeps raising the delay every 100 ms while the button stays pressed.
        handler.postDelayed(object : Runnable {
            // Read once per press, and each tick adds to this copy, so starting at 0, three ticks
            // give 150.
            var currentDelay = delegate.player.player!!.audioDelay

            override fun run() {
                handler.removeCallbacks(this)
                val buttonAdd = delegate.delayAuBind.add
                if (buttonAdd.isPressed) {
                    currentDelay += 50
                    delegate.delayAuBind.editText.setText(currentDelay.toString())
                    delegate.player.player!!.audioDelay = currentDelay
                    handler.postDelayed(this, 100)
                }

            }
        }, 0)

        return true
    }

}
