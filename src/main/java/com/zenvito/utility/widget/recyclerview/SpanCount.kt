package com.zenvito.utility.widget.recyclerview

import android.content.Context

object SpanCount {

    /**
     * How many columns of about itemWidth dp fit across the screen, rounded to the nearest whole
     * number and at least 1.
     */
    fun getColumns(context: Context, itemWidth: Float): Int {
        val displayMetrics = context.resources.displayMetrics
        val screenWidthDp = displayMetrics.widthPixels / displayMetrics.density
        // A 411 dp wide screen with itemWidth 120 gives 3.43 + 0.5, which truncates to 3.
        return maxOf(1, (screenWidthDp / itemWidth + 0.5).toInt())
    }
}
