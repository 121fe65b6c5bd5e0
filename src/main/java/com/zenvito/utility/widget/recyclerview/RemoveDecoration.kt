package com.zenvito.utility.widget.recyclerview

import androidx.recyclerview.widget.RecyclerView

object RemoveDecoration {

    /**
     * Removes every item decoration, so the layout can be set up afresh.
     */
    fun removeDecoration(recyclerView: RecyclerView) {
        while (recyclerView.itemDecorationCount > 0) {
            // Always index 0, since each removal shifts the rest down until the count reaches
            // zero.
            recyclerView.removeItemDecorationAt(0)
        }
    }
}
