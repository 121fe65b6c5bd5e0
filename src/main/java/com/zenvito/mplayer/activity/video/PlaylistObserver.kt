package com.zenvito.mplayer.activity.video

import androidx.lifecycle.Observer
import com.zenvito.mplayer.adapters.DialogPlaylistAdapter
import com.zenvito.mplayer.database.entity.pojo.Playlist

internal class PlaylistObserver<T>(private val adapter: DialogPlaylistAdapter) : Observer<List<Playlist?>?> {
    override fun onChanged(playlists: List<Playlist?>?) {
        // Unchecked cast: the null list and null elements the observer type allows are not
        // filtered before reaching the adapter.
        adapter.setAdapter(playlists as MutableList<Playlist>)
    }
}
