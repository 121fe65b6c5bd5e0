package com.zenvito.utility.anim

import android.view.View
import android.view.ViewStub

/**
 * Fade and slide helpers that always end in view.visibility = targetVisibility. Each has a plain
 * form and an extension form; the extensions carry their own JVM names.
 *
 * A ViewStub is given its visibility at once: making it visible is what inflates it (and fires its
 * OnInflateListener), and once inflated it passes the visibility on to the inflated view. A view
 * not attached to a window is also set at once, since nobody can see an animation there.
 */
object ViewAnimator {

    /**
     * Used by slide always, and by visibility unless a duration is passed.
     */
    private const val DURATION = 300L

    fun visibility(view: View, targetVisibility: Int, duration: Long = DURATION) {
        // A running animation is dropped with its end action, so an older hide cannot land after
        // this call.
        view.animate().cancel()
        if (view is ViewStub || !view.isAttachedToWindow) {
            view.visibility = targetVisibility
            // Alpha goes back to 1 so a view cut off mid-fade does not stay faded.
            view.alpha = 1F
            return
        }
        if (targetVisibility == View.VISIBLE) {
            if (view.visibility != View.VISIBLE) {
                // Starts from transparent only when hidden; a visible view fades up from its
                // current alpha, for example 0.4 after an interrupted hide.
                view.alpha = 0F
                view.visibility = View.VISIBLE
            }
            view.animate().alpha(1F).setDuration(duration).start()
        } else if (view.visibility == View.VISIBLE) {
            // Visibility changes only after the fade, so the view stays drawn while it fades.
            view.animate().alpha(0F).setDuration(duration).withEndAction {
                view.visibility = targetVisibility
                view.alpha = 1F
            }.start()
        } else {
            // Already hidden: switching between INVISIBLE and GONE happens at once, without a
            // fade.
            view.visibility = targetVisibility
            view.alpha = 1F
        }
    }

    /**
     * type is one of the Anim types, the direction the view moves in.
     */
    fun slide(view: View, targetVisibility: Int, type: Int) {
        view.animate().cancel()
        if (view is ViewStub || !view.isAttachedToWindow) {
            view.visibility = targetVisibility
            view.translationX = 0F
            view.translationY = 0F
            return
        }
        // A view that has never been laid out has no size yet; the screen size stands in for it.
        val width = (if (view.width > 0) view.width else view.resources.displayMetrics.widthPixels).toFloat()
        val height = (if (view.height > 0) view.height else view.resources.displayMetrics.heightPixels).toFloat()
        if (targetVisibility == View.VISIBLE) {
            if (view.visibility != View.VISIBLE) {
                // An unknown type leaves the view in place, so it just appears.
                when (type) {
                    // One full height off its place on the entering side; UP on a 600 px tall view
                    // starts at translationY 600.
                    Anim.UP.type -> view.translationY = height
                    Anim.DOWN.type -> view.translationY = -height
                    Anim.LEFT.type -> view.translationX = width
                    Anim.RIGHT.type -> view.translationX = -width
                }
                // Alpha is forced to 1 so a view left faded by visibility does not slide in
                // transparent.
                view.alpha = 1F
                view.visibility = View.VISIBLE
            }
            // Runs even when already visible, pulling back a view left partly slid out.
            view.animate().translationX(0F).translationY(0F).setDuration(DURATION).start()
        } else if (view.visibility == View.VISIBLE) {
            val animator = view.animate()
            when (type) {
                Anim.UP.type -> animator.translationY(-height)
                Anim.DOWN.type -> animator.translationY(height)
                Anim.LEFT.type -> animator.translationX(-width)
                Anim.RIGHT.type -> animator.translationX(width)
            }
            animator.setDuration(DURATION).withEndAction {
                // Translation is reset after the hide so the next show starts from its resting
                // place.
                view.visibility = targetVisibility
                view.translationX = 0F
                view.translationY = 0F
            }.start()
        } else {
            view.visibility = targetVisibility
            view.translationX = 0F
            view.translationY = 0F
        }
    }

    @JvmName("visibilityExtension")
    fun View.visibility(targetVisibility: Int, duration: Long = DURATION) {
        visibility(this, targetVisibility, duration)
    }

    @JvmName("slideExtension")
    fun View.slide(targetVisibility: Int, type: Int) {
        slide(this, targetVisibility, type)
    }
}
