package com.zenvito.utility.anim

/**
 * The way a view moves in ViewAnimator.slide: UP comes in from below or leaves through the top,
 * LEFT comes in from the right or leaves through the left, and so on.
 */
enum class Anim(val type: Int) {
    /**
     * slide compares against type, so each value must stay distinct.
     */
    UP(0), DOWN(1), LEFT(2), RIGHT(3)
}
