/*
 * Long-pressing the minus button starts a task on the calling thread's looper that lowers the
 * player's subtitle delay by 1000 on each tick and writes the new value to the text field and the
 * player. The task stops once the button is released.
 */
package com.zenvito.mplayer.activity.player

import android.os.Handler
import android.os.Looper
import android.view.View

internal class SubtitleDelayMinusListener(private val delegate: OverlayDelegate) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        val handler = Handler(Looper.myLooper()!!)
        // Keeps lowering the delay every 100 ms while the button stays pressed.
        handler.postDelayed(object : Runnable {
            var currentDelay = delegate.player.player!!.spuDelay
            override fun run() {
                handler.removeCallbacks(this)
                val buttonMinus = delegate.delaySubBind.minus
                if (buttonMinus.isPressed) {
                    // Each tick subtracts 1000, so starting at 500, one tick gives -500 and the
                    // next gives -1500.
                    currentDelay -= 1000
                    if (currentDelay <= 0)
                        delegate.delaySubBind.editText.setText(currentDelay.toString())
                    else
                        delegate.delaySubBind.editText.setText(currentDelay.toString())
                    delegate.player.player!!.spuDelay = currentDelay
                    handler.postDelayed(this, 100)
                }
            }
        }, 0)
        return true
    }
}
