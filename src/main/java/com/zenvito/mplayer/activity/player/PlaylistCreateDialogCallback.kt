/*
 * Handles the create-playlist dialog: a name the playlist DAO already has gets an error on the
 * input layout and the dialog stays open. Otherwise the player's current video is inserted under
 * the new name through a fresh PlayListLoader, and the dialog is dismissed. Each listener branch
 * clears the one-item path list, aborts the loader and shows a toast.
 */
package com.zenvito.mplayer.activity.player

import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.google.android.material.textfield.TextInputLayout
import com.zenvito.mplayer.interfaces.dialog.CreateDialogInterface
import com.zenvito.mplayer.media.video.PlayListLoader
import com.zenvito.mplayer.media.video.VideoLoadListener

public class PlaylistCreateDialogCallback internal constructor(private val clickListener: PlaylistButtonClickListener) :
    CreateDialogInterface {

    override fun create(dialog: AlertDialog?, playListName: String?, layout: TextInputLayout?) {
        // db and playListName are asserted non-null, so a null in either throws before the
        // duplicate check runs.
        val db = clickListener.player.db!!
        val playlistDao = db.playlistDao()
        if (playlistDao.isPlaylistExist(playListName!!)) {
            layout?.error = "The name already exists."
        } else {
            // The list holds a single entry, the path of the video now playing; videoPath must be
            // non-null or the !! throws.
            val paths: MutableList<String> = ArrayList()
            paths.add(clickListener.player.videoPath!!)

            val playListLoader = PlayListLoader(clickListener.player)

            playListLoader.insertVideo(playListName, paths, object : VideoLoadListener {
                override fun onVideoLoaded(result: Boolean) {
                    playListLoader.abortPlayListLoad()
                    paths.clear()
                    Toast.makeText(clickListener.player, "PlayList Added", Toast.LENGTH_SHORT).show()
                }

                override fun onFailed(exception: Exception?) {
                    paths.clear()
                    playListLoader.abortPlayListLoad()
                    Toast.makeText(clickListener.player, "PlayList Load Failed", Toast.LENGTH_SHORT).show()
                }
            })
            // Runs once insertVideo returns, whichever listener branch is called.
            dialog?.dismiss()
        }
    }

    override fun cancel(dialog: AlertDialog?) {
        dialog?.dismiss()
    }

}
