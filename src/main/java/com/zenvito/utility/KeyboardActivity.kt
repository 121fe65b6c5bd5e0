/*
 * Detects the soft keyboard by watching the window's visible display frame height on each global
 * layout pass. onCreate caches the window and content view; onStart adds the listener and onStop
 * removes it, so subclasses get onKeyboardOpen or onKeyboardClosed only while started.
 */
package com.zenvito.utility

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window

abstract class KeyboardActivity : Activity() {

    private var mRootView: View? = null // this is the content view of the activity
    private var mRootWindow: Window? = null
    /**
     * Stays -1 until a change is first reported, then holds the last absolute height difference.
     */
    protected var keyboardHeight = -1
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mRootWindow = window
        mRootView = mRootWindow?.decorView?.findViewById<View>(android.R.id.content)
    }

    override fun onStart() {
        super.onStart()
        mRootView!!.viewTreeObserver
            .addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onStop() {
        super.onStop()
        mRootView!!.viewTreeObserver
            .removeOnGlobalLayoutListener(globalLayoutListener)
    }

    private val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {

        // Baseline frame height; while 0, the first large change only sets it without a callback.
        var height = 0

        override fun onGlobalLayout() {
            val r = Rect()
            var heightDiff: Int
            val decorView = mRootWindow!!.decorView // this window's decor view
            decorView!!.getWindowVisibleDisplayFrame(r)

            if (height != r.height()) {
                heightDiff = height - r.height()
                // Only changes above MIN_KEYBOARD_SIZE move the baseline, e.g. 1800 to 1100 gives
                // 700, a shrink reported as open; a 50-pixel change is ignored.
                if (Math.abs(heightDiff) > MIN_KEYBOARD_SIZE) { /// if change is noticable
                    heightDiff = height - r.height()
                    if (height != 0 && Math.abs(heightDiff) > MIN_KEYBOARD_SIZE) {
                        keyboardHeight = Math.abs(heightDiff)
                        if (heightDiff > 0) onKeyboardOpen()
                        else onKeyboardClosed()
                    }
                    height = r.height() /// Update
                }
            }
        }
    }

    protected abstract fun onKeyboardOpen()

    protected abstract fun onKeyboardClosed()

    companion object {
        const val MIN_KEYBOARD_SIZE = 100
    }
}
