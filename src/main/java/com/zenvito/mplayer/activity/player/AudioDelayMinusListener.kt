/*
 * Long-pressing the minus button starts a task on the calling thread's looper that lowers the
 * player's audio delay by 50 on each tick and writes the new value to the text field and the
 * player. The task stops once the button is released.
 */
package com.zenvito.mplayer.activity.player

import android.os.Handler
import android.os.Looper
import android.view.View

internal class AudioDelayMinusListener(private val delegate: OverlayDelegate) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        val handler = Handler(Looper.myLooper()!!)
        // Keeps lowering the delay every 100 ms while the button stays pressed.
        handler.postDelayed(object : Runnable {
            // Read once per press and lowered from here, so it can go below zero: starting at 100,
            // three ticks give -50.
            var currentDelay = delegate.player.player!!.audioDelay
            override fun run() {
                handler.removeCallbacks(this)
                val buttonMinus = delegate.delayAuBind.minus
                if (buttonMinus.isPressed) {
                    currentDelay -= 50
                    if (currentDelay <= 0)
                        delegate.delayAuBind.editText.setText(currentDelay.toString())
                    else
                        delegate.delayAuBind.editText.setText(currentDelay.toString())
                    delegate.player.player!!.audioDelay = currentDelay
                    handler.postDelayed(this, 100)
                }

            }
        }, 0)
        return true
    }
}
