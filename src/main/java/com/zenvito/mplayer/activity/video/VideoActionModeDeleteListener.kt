/*
 * Carries out a confirmed delete of the paths collected in fragment.pathList. On confirm, it
 * closes the action mode, shows the refresh spinner and starts VideoDelete. Its callback then
 * clears pathList, shows a success or failure message and stops the spinner. On cancel, it only
 * closes the mode and clears pathList.
 */
package com.zenvito.mplayer.activity.video

import android.app.Dialog
import android.graphics.Color
import androidx.appcompat.view.ActionMode
import com.zenvito.mplayer.R
import com.zenvito.mplayer.interfaces.dialog.SimpleDialogListener
import com.zenvito.mplayer.media.video.VideoDelete
import com.zenvito.mplayer.media.video.VideoLoadListener

internal class VideoActionModeDeleteListener(
    private val callback: VideoActionModeCallback,
    private val mode: ActionMode?
) : SimpleDialogListener {
    override fun ok(dialog: Dialog?) {
        // Finishing clears the selection, but pathList, which VideoDelete is given, stays filled
        // until a callback clears it.
        mode?.finish() // Action Picked, So Close the CAB
        callback.fragment.bind.swipeLayout.isRefreshing = true

        // The dialog is dismissed right after the delete is started, not after it finishes; the
        // result is reported only through the callback below.
        VideoDelete(
            callback.fragment.requireContext(),
            callback.fragment.pathList
        ).deleteVideo(object :
            VideoLoadListener {
            override fun onVideoLoaded(isLoaded: Boolean) {
                // A false result means the delete failed
                if (!isLoaded) return onFailed(null)
                callback.fragment.pathList.clear()
                callback.fragment.closeActionMode()
                callback.fragment.toggleMessage(
                    R.drawable.ic_check,
                    callback.fragment.getString(R.string.selected_video_delete),
                    Color.WHITE
                )
                callback.fragment.bind.swipeLayout.isRefreshing = false
            }

            // Reached either with an exception or from onVideoLoaded(false) with null, so both
            // failure paths show the same red message.
            override fun onFailed(e: Exception?) {
                callback.fragment.closeActionMode()
                callback.fragment.pathList.clear()
                callback.fragment.toggleMessage(
                    R.drawable.ic_clear,
                    callback.fragment.getString(R.string.selected_video_failed_delete),
                    Color.RED
                )
                callback.fragment.bind.swipeLayout.isRefreshing = false
            }
        })

        dialog?.dismiss()
    }

    /**
     * Cancelling ends the mode and drops the collected paths, so the next action starts from a
     * fresh selection.
     */
    override fun cancel(dialog: Dialog?) {
        callback.fragment.closeActionMode()
        callback.fragment.pathList.clear()
        dialog?.dismiss()
    }
}
