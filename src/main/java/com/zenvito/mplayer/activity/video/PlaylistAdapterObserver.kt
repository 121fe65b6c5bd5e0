/*
 * Forwards each playlist list that the observed LiveData emits to the dialog adapter, cast to the
 * mutable list that setAdapter takes.
 */
package com.zenvito.mplayer.activity.video

import androidx.lifecycle.Observer
import com.zenvito.mplayer.adapters.DialogPlaylistAdapter
import com.zenvito.mplayer.database.entity.pojo.Playlist

internal class PlaylistAdapterObserver(private val adapter: DialogPlaylistAdapter) :
    Observer<List<Playlist>> {
    override fun onChanged(t: List<Playlist>?) {
        adapter.setAdapter(t as MutableList<Playlist>)
    }
}
