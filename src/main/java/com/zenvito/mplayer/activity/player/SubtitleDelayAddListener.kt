/*
 * Long-pressing the add button starts a task on the calling thread's looper that raises the
 * player's subtitle delay by 50 on each tick and shows the new value in the text field. The task
 * stops once the button is released.
 */
package com.zenvito.mplayer.activity.player

import android.os.Handler
import android.os.Looper
import android.view.View

internal class SubtitleDelayAddListener(private val delegate: OverlayDelegate) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        val handler = Handler(Looper.myLooper()!!)

        // Keeps raising the delay every 100 ms while the button stays pressed.
        handler.postDelayed(object : Runnable {
            // Read once per press, so starting at 0, two ticks give 100.
            var currentDelay = delegate.player.player!!.spuDelay

            override fun run() {
                handler.removeCallbacks(this)
                val buttonAdd = delegate.delaySubBind.add
                if (buttonAdd.isPressed) {
                    currentDelay += 50
                    delegate.delaySubBind.editText.setText(currentDelay.toString())
                    delegate.player.player!!.spuDelay = currentDelay
                    handler.postDelayed(this, 100)
                }

            }
        }, 0)

        return true
    }

}
