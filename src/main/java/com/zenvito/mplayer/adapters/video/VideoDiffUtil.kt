/*
 * Tells DiffUtil how two video lists differ. Items match, and count as unchanged, only when the
 * Videos objects are equal, so any change in a compared field appears as a removal plus an
 * insertion.
 */
package com.zenvito.mplayer.adapters.video

import androidx.recyclerview.widget.DiffUtil
import com.zenvito.mplayer.database.entity.Videos

class VideoDiffUtil(private val oldList: MutableList<Videos>, private val newList: List<Videos>): DiffUtil.Callback(){
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

}
