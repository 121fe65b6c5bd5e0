package com.zenvito.utility.extension

import android.app.Activity
import android.view.View
import android.view.Window

/**
 * Immersive mode through the decor view's system UI flags only, so it may run before
 * setContentView.
 */
object SystemBar {

    fun hideSystem(activity: Activity) {
        // Sticky immersive: a swipe from the edge shows the bars for a moment, then they hide again.
        activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    fun showSystem(activity: Activity) {
        // The layout flags stay, so the content does not jump when the bars come back.
        activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    /**
     * The listener gets true while the system bars are visible, false while they are hidden.
     */
    fun addSystemUiListener(window: Window, listener: (Boolean) -> Unit) {
        // Replaces any listener set earlier on this decor view. Only FULLSCREEN is tested, so it
        // stands for both bars.
        window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            listener(visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0)
        }
    }
}
