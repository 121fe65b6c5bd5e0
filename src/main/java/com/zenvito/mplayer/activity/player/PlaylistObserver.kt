/*
 * Pushes each observed value into DialogPlaylistAdapter as its list of playlists.
 */
package com.zenvito.mplayer.activity.player

import androidx.lifecycle.Observer

import com.zenvito.mplayer.adapters.DialogPlaylistAdapter
import com.zenvito.mplayer.database.entity.pojo.Playlist

internal class PlaylistObserver<T>(private val adapter: DialogPlaylistAdapter) : Observer<T> {
    override fun onChanged(value: T) {
        // Only the list type is checked by this cast.
        adapter.setAdapter(value as MutableList<Playlist>)
    }
}
