/*
 * Applies the view-menu sheet's pending choices when its apply control is clicked. It reads the
 * layout choice and the sort name from shared holders filled by LayoutChoiceListener and
 * SortChoiceListener. It then resizes the grid, saves LISTGRID and SORT, and dismisses the sheet.
 * Last, it swaps the fragment's observed video LiveData for a fresh query and feeds the results
 * through ViewMenuVideosObserver.
 */
package com.zenvito.mplayer.activity.video

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenvito.resources.preference.MyPref
import com.zenvito.utility.widget.recyclerview.RecyclerEqualSpace
import com.zenvito.utility.widget.recyclerview.RemoveDecoration
import com.zenvito.utility.widget.recyclerview.SpanCount
import kotlin.jvm.internal.Ref

internal class ViewMenuApplyListener(
    val fragment: VideoFragment,
    private val layoutResult: Ref.IntRef,
    private val sort: Ref.ObjectRef<String>,
    private val viewMenuDialog: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        /// Handle List & Grid View
        when (layoutResult.element) {
            1 -> {
                // Old decorations are removed first, so that spacing is not stacked on repeated
                // applies.
                RemoveDecoration.removeDecoration(fragment.bind.recyclerView)
                fragment.layoutManager?.spanCount = 1
                MyPref.set(MyPref.Key.LISTGRID, MyPref.Value.LIST.name)
            }
            2 -> {
                RemoveDecoration.removeDecoration(fragment.bind.recyclerView)
                fragment.bind.recyclerView.addItemDecoration(RecyclerEqualSpace(25, RecyclerEqualSpace.GRID, true))
                // The column count comes from SpanCount for a 180-unit item width, so it follows
                // the screen size rather than a fixed number.
                val columns = SpanCount.getColumns(fragment.requireContext(), 180F)
                fragment.layoutManager?.spanCount = columns
                MyPref.set(MyPref.Key.LISTGRID, MyPref.Value.GRID.name)
            }
        }

        /// Handle Sort
        when (sort.element) {
            MyPref.Value.NAME.name -> MyPref.set(MyPref.Key.SORT, MyPref.Value.NAME.name)
            MyPref.Value.PLAYED.name -> MyPref.set(MyPref.Key.SORT, MyPref.Value.PLAYED.name)
            MyPref.Value.DATE.name -> MyPref.set(MyPref.Key.SORT, MyPref.Value.DATE.name)
            MyPref.Value.DURATION.name -> MyPref.set(
                MyPref.Key.SORT, MyPref.Value.DURATION.name
            )
            MyPref.Value.SIZE.name -> MyPref.set(MyPref.Key.SORT, MyPref.Value.SIZE.name)
        }
        // Rebinds the existing items so they redraw for the new span count.
        fragment.adapter?.notifyItemRangeChanged(0, fragment.adapter?.itemCount ?: 0)
        viewMenuDialog.dismiss()

        // The list in the new sort is observed in place of the one observed before.
        fragment.videoData?.removeObservers(fragment.viewLifecycleOwner)
        // The query runs after SORT is saved, so it is built with the newly chosen order.
        fragment.videoData = fragment.mvvm!!.videos()
        fragment.videoData!!.observe(fragment.viewLifecycleOwner, ViewMenuVideosObserver(this))
    }
}
