package com.zenvito.resources

import android.content.res.Resources

object Converter {

    /**
     * dp to whole px at the screen density.
     */
    fun getDp(dp: Int): Int {
        // Truncates: 3 dp at density 2.625 is 7.875, giving 7 px.
        return (dp * Resources.getSystem().displayMetrics.density).toInt()
    }
}
