/*
 * Tells DiffUtil how two Playlist lists differ, using equals for both identity and content, so an
 * edited playlist shows up as a removal plus an insertion, never as a change in place.
 */
package com.zenvito.mplayer.adapters.playlist

import androidx.recyclerview.widget.DiffUtil

import com.zenvito.mplayer.database.entity.pojo.Playlist

/*Diff Util is Class for find Difference Between two Lists*/
class PlayListDiffUtil(
    private val oldList: List<Playlist>,
    private val newList: List<Playlist>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame already matched with the same
     * equality test, so it returns true.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
