/*
 * Tells DiffUtil how two playlist lists differ, using Playlist equality for both the identity
 * check and the content check.
 */
package com.zenvito.mplayer.adapters.diffutil

import androidx.recyclerview.widget.DiffUtil
import com.zenvito.mplayer.database.entity.pojo.Playlist

class PlaylistDiffUtil(
    private val oldList: List<Playlist>,
    private val newList: List<Playlist>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Because identity is judged by full equality, a playlist whose fields change counts as a
     * different item, and DiffUtil reports a remove plus an insert rather than a change.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
