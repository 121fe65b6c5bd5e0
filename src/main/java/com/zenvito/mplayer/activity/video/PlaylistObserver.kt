/*
 * Pushes each new playlist list it observes into the dialog's adapter.
 */
package com.zenvito.mplayer.activity.video

import androidx.lifecycle.Observer

import com.zenvito.mplayer.adapters.DialogPlaylistAdapter
import com.zenvito.mplayer.database.entity.pojo.Playlist

class PlaylistObserver(private val adapter: DialogPlaylistAdapter) : Observer<List<Playlist>> {
    override fun onChanged(list: List<Playlist>) {
        // The cast changes only the static type; the same list object reaches the adapter.
        adapter.setAdapter(list as MutableList<Playlist>)
    }
}
