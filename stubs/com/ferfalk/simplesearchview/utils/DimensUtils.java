/*
 * Stand-in for com.ferfalk.simplesearchview.utils.DimensUtils of the SimpleSearchView library,
 * which no registry here serves. Converts dp to pixels with the display density.
 */
package com.ferfalk.simplesearchview.utils;

import android.content.Context;

public final class DimensUtils {

    private DimensUtils() {
    }

    public static int convertDpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
