/*
 * Holds display metrics, two ranges and an orientation as one immutable value.
 */
package com.zenvito.mplayer.activity.player

import android.util.DisplayMetrics

data class ScreenConfig(
    val metrics: DisplayMetrics,
    val xRange: Int,
    val yRange: Int,
    val orientation: Int
)
