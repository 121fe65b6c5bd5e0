/*
 * Applies the choices held by the view menu's shared refs when its confirm view is clicked. The
 * layout code switches the recycler between one column and a spaced grid and saves LIST or GRID to
 * preferences; a matching sort name is saved under the SORT key. The dialog is then dismissed and
 * the activity drops its old video LiveData observers, fetches the bucket's list again and feeds
 * each update to the adapter.
 */
package com.zenvito.mplayer.activity.video

import android.view.View

import androidx.lifecycle.Observer

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenvito.mplayer.database.entity.Videos
import com.zenvito.resources.preference.MyPref
import com.zenvito.utility.widget.recyclerview.RecyclerEqualSpace
import com.zenvito.utility.widget.recyclerview.RemoveDecoration
import com.zenvito.utility.widget.recyclerview.SpanCount

import kotlin.jvm.internal.Ref

class ViewMenuClickListener( private val activity: VideoActivity, private val layoutResult: Ref.IntRef, private val sort: Ref.ObjectRef<String?>, private val viewMenuDialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        // 1 means list and 2 means grid; any other value leaves the layout and its preference
        // untouched.
        when (layoutResult.element) {
            1 -> {
                // Existing decorations are removed first so spacing from an earlier grid is not
                // stacked or left on the list.
                RemoveDecoration.removeDecoration(activity.bind.mRecyclerView)
                activity.layoutManager?.setSpanCount(1)
                MyPref.set(MyPref.Key.LISTGRID, MyPref.Value.LIST.name)
            }
            2 -> {
                RemoveDecoration.removeDecoration(activity.bind.mRecyclerView)
                // Grid cells get 25 of equal spacing, and the column count comes from the screen
                // width split into columns sized by 180f.
                activity.bind.mRecyclerView.addItemDecoration(RecyclerEqualSpace(25, RecyclerEqualSpace.GRID, true))
                val columnCount = SpanCount.getColumns(activity, 180f)
                activity.layoutManager?.setSpanCount(columnCount)
                MyPref.set(MyPref.Key.LISTGRID, MyPref.Value.GRID.name)
            }
        }
        when {
            sort.element == MyPref.Value.NAME.name -> MyPref.set(MyPref.Key.SORT, MyPref.Value.NAME.name)
            sort.element == MyPref.Value.PLAYED.name -> MyPref.set(MyPref.Key.SORT, MyPref.Value.PLAYED.name)
            sort.element == MyPref.Value.DATE.name -> MyPref.set(MyPref.Key.SORT, MyPref.Value.DATE.name)
            sort.element == MyPref.Value.DURATION.name -> MyPref.set(MyPref.Key.SORT, MyPref.Value.DURATION.name)
            sort.element == MyPref.Value.SIZE.name -> MyPref.set(MyPref.Key.SORT, MyPref.Value.SIZE.name)
        }
        // Every item is rebound so visible rows pick up the new layout; a null adapter gives a
        // count of 0.
        activity.adapter?.notifyItemRangeChanged(0, activity.adapter?.itemCount ?: 0)
        viewMenuDialog.dismiss()
        // The list in the new sort is observed in place of the one observed before; the !! calls
        // throw if the view model or bucket is unset.
        activity.videoData?.removeObservers(activity)
        activity.videoData = activity.mvvm!!.videosByBucket(activity.folderBucket!!)
        activity.videoData!!.observe(activity, object : Observer<List<Videos>> {
            override fun onChanged(list: List<Videos>) {
                activity.adapter!!.setNewVideo(list)
            }
        })
    }

}
