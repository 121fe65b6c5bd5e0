/*
 * Clicking this saves the activity's pathList as a new named playlist. The click opens a
 * DialogCreate, whose create callback gets the entered name and checks it against the database. It
 * then starts PlayListLoader.insertVideo, whose VideoLoadListener callbacks release the loader and
 * show a success or failure message on the activity. The bottom sheet dialog is held only so the
 * failure path can close it. pathList must be filled before the click, because it is read when the
 * insert starts.
 */
package com.zenvito.mplayer.activity.video

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.zenvito.mplayer.R
import com.zenvito.mplayer.helpers.dialog.DialogCreate
import com.zenvito.mplayer.interfaces.dialog.CreateDialogInterface
import com.zenvito.mplayer.media.video.PlayListLoader
import com.zenvito.mplayer.media.video.VideoLoadListener
import com.zenvito.resources.color.Color

class VideoActivityPlaylistCreateClickListener(activity: VideoActivity, bottomSheetDialog: BottomSheetDialog) :
    View.OnClickListener {

    private val activity = activity
    private val bottomSheetDialog = bottomSheetDialog
    override fun onClick(v: View) {
        // An empty pathList makes the click do nothing, so no name dialog appears.
        if (activity.pathList.isNotEmpty()) {
            DialogCreate(
                object : CreateDialogInterface {
                    override fun create(
                        dialog: AlertDialog?,
                        playName: String?,
                        playLayout: TextInputLayout?,
                    ) {
                        // The duplicate-name lookup runs before the blank check and blocks the
                        // calling thread. The !! throws if the dialog reports a null name.
                        val nameExists: Boolean =
                            activity.db!!.playlistDao().isPlaylistExist(playName!!)
                        if (!nameExists) {
                            // A name such as "   " gets past the duplicate check but fails here.
                            // The error is then shown on the input layout and the dialog stays
                            // open for another try.
                            if (playName.isNotBlank()) {
                                val playListLoader = PlayListLoader(activity)
                                playListLoader.insertVideo(
                                    playName,
                                    activity.pathList,
                                    object : VideoLoadListener {
                                        override fun onVideoLoaded(loaded: Boolean) {
                                            // Both callbacks abort the loader first, so it is
                                            // released whichever way the insert ends.
                                            playListLoader.abortPlayListLoad()
                                            activity.toggleMessage(
                                                R.drawable.ic_check,
                                                activity.getString(R.string.video_added_to) + playName,
                                                Color.selectColor(activity, R.attr.colorAccent),
                                            )
                                        }

                                        // On failure the selection is dropped and the bottom sheet
                                        // is closed before the red message appears.
                                        override fun onFailed(e: Exception?) {
                                            activity.pathList.clear()
                                            bottomSheetDialog.dismiss()
                                            playListLoader.abortPlayListLoad()
                                            activity.toggleMessage(
                                                R.drawable.ic_clear,
                                                activity.getString(R.string.failed_to_add_playlist),
                                                android.graphics.Color.RED,
                                            )
                                        }
                                    })
                                // The name dialog closes as soon as the insert is started. It does
                                // not wait for either callback.
                                dialog?.dismiss()
                            } else {
                                playLayout!!.error =
                                    activity.getString(R.string.enter_playlist_name)
                            }
                        } else {
                            playLayout?.error = activity.getString(R.string.name_already_exists)
                        }
                    }

                    // Cancelling only closes the name dialog, and pathList keeps its paths.
                    override fun cancel(dialog: AlertDialog?) {
                        dialog?.dismiss()
                    }
                }
            ).show(activity.supportFragmentManager, "CREATE_PLAYLIST")
        }
    }
}
