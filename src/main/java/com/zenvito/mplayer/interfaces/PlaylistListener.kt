/*
 * Callbacks for Playlist summary rows: tap, long press and properties action with the position,
 * plus a play button that passes only the playlist.
 */
package com.zenvito.mplayer.interfaces

import com.zenvito.mplayer.database.entity.pojo.Playlist

interface PlaylistListener {
    fun onTouch(position: Int, playlist: Playlist)
    fun longTouch(position: Int, playlist: Playlist)
    fun itemProperties(position: Int, playlist: Playlist)
    fun playButtonListener(playlist: Playlist)
}
