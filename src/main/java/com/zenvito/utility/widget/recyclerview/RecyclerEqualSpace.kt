package com.zenvito.utility.widget.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Equal space in px around the items. displayMode is HORIZONTAL (0) for a horizontal list,
 * VERTICAL (1) for a vertical list, GRID (2) for a GridLayoutManager. With includeEdge the outer
 * edges get the same space as the gaps between items.
 */
class RecyclerEqualSpace(private val spacing: Int, private val displayMode: Int, private val includeEdge: Boolean) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views that have no adapter position, such as items being removed, get no offsets.
        if (position == RecyclerView.NO_POSITION) return
        val itemCount = state.itemCount
        // Any other displayMode leaves outRect as it came in.
        when (displayMode) {
            HORIZONTAL -> {
                // Without the edge, every item but the first gets the gap before it.
                outRect.left = if (includeEdge || position > 0) spacing else 0
                outRect.right = if (includeEdge && position == itemCount - 1) spacing else 0
                outRect.top = if (includeEdge) spacing else 0
                outRect.bottom = if (includeEdge) spacing else 0
            }
            VERTICAL -> {
                outRect.top = if (includeEdge || position > 0) spacing else 0
                outRect.bottom = if (includeEdge && position == itemCount - 1) spacing else 0
                outRect.left = if (includeEdge) spacing else 0
                outRect.right = if (includeEdge) spacing else 0
            }
            GRID -> {
                val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
                // The column is taken from the position, which holds only while every item spans
                // one column.
                val column = position % spanCount
                // Each column gives up an equal share, so all items keep the same width.
                if (includeEdge) {
                    // With spacing 30 and 3 columns, the columns get left/right of 30/10, 20/20
                    // and 10/30. Each column totals 40, and neighbours add up to 30.
                    outRect.left = spacing - column * spacing / spanCount
                    outRect.right = (column + 1) * spacing / spanCount
                    if (position < spanCount) outRect.top = spacing
                    outRect.bottom = spacing
                } else {
                    // With spacing 30 and 3 columns, this gives 0/20, 10/10 and 20/0. Integer
                    // division rounds down when spacing does not divide by spanCount.
                    outRect.left = column * spacing / spanCount
                    outRect.right = spacing - (column + 1) * spacing / spanCount
                    if (position >= spanCount) outRect.top = spacing
                }
            }
        }
    }

    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
        const val GRID = 2
    }
}
