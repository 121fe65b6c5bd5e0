/*
 * A swipe-to-unlock control built entirely in code. The constructor draws a rounded translucent
 * track and puts a white round thumb at its start edge. onTouchEvent only ever moves the thumb's
 * translationX. A gesture must begin on the thumb; the drag then stays within the track, and
 * lifting the finger either unlocks or slides the thumb back. Each listener slot holds one lambda,
 * so a later setter replaces the earlier one.
 */
package com.zenvito.utility.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * A track with a round thumb at its start. Dragging the thumb to the far end unlocks; let go
 * earlier and it slides back. Touches that do not start on the thumb pass through.
 */
class SwipeUnlock : FrameLayout {

    private val thumb: ImageView
    /**
     * Raw x of the accepted down. The offset is measured from it, so the thumb follows the finger
     * by the same distance instead of jumping under it.
     */
    private var downX = 0F
    private var isTouching = false

    private var onUnlockListener: (() -> Unit)? = null
    private var onStartTouchingListener: (() -> Unit)? = null
    private var onStopTouchingListener: (() -> Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val density = resources.displayMetrics.density
        val padding = (4 * density).toInt()
        setPadding(padding, padding, padding, padding)
        background = GradientDrawable().apply {
            cornerRadius = 28 * density
            setColor(0x66000000)
        }
        val size = (48 * density).toInt()
        thumb = ImageView(context)
        thumb.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.WHITE)
        }
        thumb.setImageResource(android.R.drawable.ic_lock_lock)
        thumb.scaleType = ImageView.ScaleType.CENTER_INSIDE
        addView(thumb, LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL))
    }

    fun setOnUnlockListener(listener: () -> Unit) {
        onUnlockListener = listener
    }

    fun setOnStartTouchingListener(listener: () -> Unit) {
        onStartTouchingListener = listener
    }

    fun setOnStopTouchingListener(listener: () -> Unit) {
        onStopTouchingListener = listener
    }

    /** How far the thumb can travel: from the start of the track to its end. */
    private fun maxTravel(): Float = (width - paddingLeft - paddingRight - thumb.width).toFloat()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Only the x range of the thumb's layout bounds is checked, not y. Returning false
                // declines the whole gesture.
                if (event.x < thumb.left || event.x > thumb.right) return false
                downX = event.x
                isTouching = true
                // Stops a slide-back that is still running, so it cannot pull the thumb away
                // during this drag.
                thumb.animate().cancel()
                onStartTouchingListener?.invoke()
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isTouching) return false
                // maxOf keeps the upper bound at zero or more, because coerceIn throws when the
                // maximum is below the minimum, as on a track narrower than the thumb.
                thumb.translationX = (event.x - downX).coerceIn(0F, maxOf(0F, maxTravel()))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!isTouching) return false
                isTouching = false
                onStopTouchingListener?.invoke()
                // At density 2, a 300 px track with 8 px padding on each side and a 96 px thumb
                // gives maxTravel 188, so the thumb must reach 169.2 px. A cancel never unlocks.
                val unlocked = event.actionMasked == MotionEvent.ACTION_UP && maxTravel() > 0 &&
                        thumb.translationX >= maxTravel() * UNLOCK_FRACTION
                if (unlocked) {
                    // The thumb jumps back without animation before the unlock listener runs. The
                    // stop-touching listener has already been called.
                    thumb.translationX = 0F
                    onUnlockListener?.invoke()
                } else {
                    thumb.animate().translationX(0F).setDuration(200).start()
                }
            }
        }
        return true
    }

    companion object {
        // The thumb has to travel nine tenths of the track to unlock.
        private const val UNLOCK_FRACTION = 0.9F
    }
}
