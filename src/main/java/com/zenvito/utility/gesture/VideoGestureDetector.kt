package com.zenvito.utility.gesture

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.zenvito.resources.constant.Constant
import kotlin.math.abs
import kotlin.math.hypot

/**
 * Sorts the touches on the video into a tap, a double tap, a one-finger drag along one axis and a
 * two-finger pinch or zoom, and reports them through the open callbacks.
 *
 * With doubleTap true, a tap is reported only after DOUBLE_CLICK_TIME_DELTA ms pass without a
 * second tap, and a second tap inside that time is reported as onDoubleTap instead. With it false,
 * every tap is an onClick at once and onDoubleTap is never called.
 *
 * A drag takes its axis from the first move past the touch slop and keeps it until the finger
 * lifts: onBeforeMove once, onMove for every move after it, onAfterMove when the finger lifts. The
 * Direction given to onMove is where the finger now is against the point it went down at, and the
 * distance is the absolute offset in px from that point along the axis.
 */
abstract class VideoGestureDetector(private val doubleTap: Boolean) : View.OnTouchListener {

    /**
     * A drag reports only these four values; moveDirection keeps the axis of the drag, not the
     * side the finger is on.
     */
    enum class Direction { LEFT, RIGHT, UP, DOWN }

    /** x of the finger that started the current gesture. */
    var initialX = 0F
        private set
    private var initialY = 0F

    /**
     * Null while no drag has started; set once per drag, when the first move passes the touch
     * slop.
     */
    private var moveDirection: Direction? = null
    /**
     * Set by a second finger and cleared only on the next ACTION_DOWN, so a touch that shrinks
     * back to one finger neither drags nor taps.
     */
    private var isMultiTouch = false
    private var startSpan = 0F
    private var isScaled = false
    private var isSecondTap = false
    private var isTapPending = false

    /**
     * Posts to the main looper, so singleTapRunnable and onTouch both run on the main thread and
     * share these fields without locking.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val singleTapRunnable = Runnable {
        isTapPending = false
        onClick()
    }

    open fun onClick() {}

    open fun onDoubleTap(event: MotionEvent) {}

    open fun onMove(dir: Direction, deltaX: Float) {}

    open fun onBeforeMove(dir: Direction) {}

    open fun onAfterMove() {}

    /** Two fingers moved apart. */
    open fun zoom() {}

    /** Two fingers moved together. */
    open fun pinch() {}

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                initialX = event.x
                initialY = event.y
                moveDirection = null
                isMultiTouch = false
                isScaled = false
                // A finger going down while a tap waits makes this touch the second tap.
                isSecondTap = isTapPending
                if (isTapPending) {
                    handler.removeCallbacks(singleTapRunnable)
                    isTapPending = false
                }
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // A second finger ends the drag, so every onBeforeMove still gets its onAfterMove.
                if (moveDirection != null) {
                    onAfterMove()
                    moveDirection = null
                }
                isMultiTouch = true
                // Only the second finger sets the start span; a third finger leaves startSpan and
                // isScaled as they were.
                if (event.pointerCount == 2) {
                    startSpan = span(event)
                    isScaled = false
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (isMultiTouch) {
                    // At most one zoom or pinch per two-finger gesture. The startSpan check keeps
                    // two fingers that land on the same point from dividing by zero.
                    if (event.pointerCount >= 2 && !isScaled && startSpan > 0) {
                        // Fingers 200 px apart moving to 250 give 1.25, above 1.2, so zoom();
                        // moving to 150 gives 0.75, below 0.8, so pinch().
                        val scale = span(event) / startSpan
                        if (scale > 1 + SCALE_THRESHOLD) {
                            isScaled = true
                            zoom()
                        } else if (scale < 1 - SCALE_THRESHOLD) {
                            isScaled = true
                            pinch()
                        }
                    }
                } else {
                    val dx = event.x - initialX
                    val dy = event.y - initialY
                    if (moveDirection == null) {
                        val touchSlop = ViewConfiguration.get(v.context).scaledTouchSlop
                        if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                            // When the two offsets are equal, the vertical axis wins.
                            moveDirection = if (abs(dx) > abs(dy)) {
                                if (dx < 0) Direction.LEFT else Direction.RIGHT
                            } else {
                                if (dy < 0) Direction.UP else Direction.DOWN
                            }
                            onBeforeMove(moveDirection!!)
                        }
                    }
                    val direction = moveDirection
                    // The side follows the finger while the axis stays fixed. Down at x=100 and
                    // now at 60 gives onMove(LEFT, 40); back at 140 it gives onMove(RIGHT, 40).
                    if (direction == Direction.LEFT || direction == Direction.RIGHT) {
                        onMove(if (dx < 0) Direction.LEFT else Direction.RIGHT, abs(dx))
                    } else if (direction == Direction.UP || direction == Direction.DOWN) {
                        onMove(if (dy < 0) Direction.UP else Direction.DOWN, abs(dy))
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                if (moveDirection != null) {
                    onAfterMove()
                } else if (!isMultiTouch) {
                    if (!doubleTap) {
                        onClick()
                    } else if (isSecondTap) {
                        onDoubleTap(event)
                    } else {
                        isTapPending = true
                        handler.postDelayed(singleTapRunnable, Constant.DOUBLE_CLICK_TIME_DELTA)
                    }
                }
                // Cleared so the next ACTION_DOWN judges the tap by isTapPending alone.
                moveDirection = null
                isSecondTap = false
            }
            MotionEvent.ACTION_CANCEL -> {
                // A cancelled touch reports no tap. If it was a second tap, the first tap is
                // dropped too, because its runnable was removed on ACTION_DOWN.
                if (moveDirection != null) onAfterMove()
                moveDirection = null
                isSecondTap = false
            }
        }
        // Every event is consumed, so v does not run its own click handling.
        return true
    }

    /**
     * Uses pointer indexes 0 and 1, so the event needs at least two pointers.
     */
    private fun span(event: MotionEvent): Float {
        return hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))
    }

    companion object {
        // A change of a fifth in the distance between the two fingers counts as a pinch or zoom.
        private const val SCALE_THRESHOLD = 0.2F
    }
}
