/*
 * When a playlist is picked in DialogPlaylistAdapter, adds the player's current video path to that
 * playlist through a new PlayListLoader and reports the result with a toast. Unlike the
 * create-dialog flow, no name check is made here.
 */
package com.zenvito.mplayer.activity.player

import android.widget.Toast

import com.zenvito.mplayer.adapters.DialogPlaylistAdapter
import com.zenvito.mplayer.database.entity.pojo.Playlist
import com.zenvito.mplayer.media.video.PlayListLoader
import com.zenvito.mplayer.media.video.VideoLoadListener

public class PlaylistItemListener(private val player: VideoPlayer) : DialogPlaylistAdapter.Listener {
    override fun listener(playlist: Playlist) {
        val paths: MutableList<String> = ArrayList()
        // videoPath must be non-null, or the !! throws before any loader is made.
        paths.add(player.videoPath!!)
        val loader = PlayListLoader(player)
        loader.insertVideo(playlist.playList, paths, object : VideoLoadListener {

            // Success and failure both clear the path list and abort the loader; only the toast
            // text differs.
            override fun onVideoLoaded(result: Boolean) {
                paths.clear()
                loader.abortPlayListLoad()
                Toast.makeText(player, "Video added to playlist", Toast.LENGTH_SHORT).show()
            }

            override fun onFailed(exception: Exception?) {
                paths.clear()
                loader.abortPlayListLoad()
                Toast.makeText(player, "PlayList Load Failed", Toast.LENGTH_SHORT).show()
            }
        })
    }

}
