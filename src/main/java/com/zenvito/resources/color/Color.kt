package com.zenvito.resources.color

import android.content.Context

object Color {

    /**
     * The colour a theme attribute (such as colorAccent) holds in the context's theme.
     */
    fun selectColor(context: Context, attr: Int): Int {
        val typedArray = context.obtainStyledAttributes(intArrayOf(attr))
        // Falls back to 0, transparent, when the theme leaves attr unset.
        val color = typedArray.getColor(0, 0)
        typedArray.recycle()
        return color
    }
}
