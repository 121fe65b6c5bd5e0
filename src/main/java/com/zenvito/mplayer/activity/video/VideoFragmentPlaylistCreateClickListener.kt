/*
 * Handles the Create button in VideoFragment's playlist sheet. When the fragment has paths
 * pending, it opens a DialogCreate and, for a valid new name, inserts those paths into a playlist
 * of that name through a PlayListLoader. The create callback checks the name in order, first
 * against existing playlists in the database and then for blank input, and shows errors on the
 * dialog's input field. An empty pathList makes the click do nothing.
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

internal class VideoFragmentPlaylistCreateClickListener(
    private val videoFragment: VideoFragment,
    private val bottomSheetDialog: BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (videoFragment.pathList.isNotEmpty()) {
            val createDialog = DialogCreate(object : CreateDialogInterface {
                override fun create(dialog: AlertDialog?, name: String?, error: TextInputLayout?) {
                    // The existence check runs before the blank check, so a blank name is looked
                    // up in the database first; name!! throws if the dialog passes null.
                    if (videoFragment.db!!.playlistDao().isPlaylistExist(name!!)) error?.error =
                        videoFragment.getString(R.string.name_already_exists)
                    else if (name.isNotBlank()) {
                        // Each valid create gets its own loader, which either callback aborts.
                        val playListLoader = PlayListLoader(videoFragment.requireContext())
                        playListLoader.insertVideo(name, videoFragment.pathList,
                            object : VideoLoadListener {
                                override fun onVideoLoaded(isLoaded: Boolean) {
                                    // The loader is aborted before the message; the sheet stays
                                    // open and pathList is kept.
                                    playListLoader.abortPlayListLoad()
                                    videoFragment.toggleMessage(
                                        R.drawable.ic_check,
                                        videoFragment.getString(R.string.video_added_to) + name,
                                        Color.selectColor(
                                            videoFragment.requireContext(),
                                            R.attr.colorAccent
                                        )
                                    )
                                }

                                override fun onFailed(e: Exception?) {
                                    // On failure the pending paths are dropped and the sheet is
                                    // closed.
                                    videoFragment.pathList.clear()
                                    bottomSheetDialog.dismiss()
                                    playListLoader.abortPlayListLoad()
                                    videoFragment.toggleMessage(
                                        R.drawable.ic_clear,
                                        videoFragment.getString(R.string.failed_to_add_playlist),
                                        android.graphics.Color.RED
                                    )
                                }
                            })
                        // The name dialog closes as soon as the insert starts, without waiting for
                        // its result.
                        dialog?.dismiss()
                    } else error!!.error = videoFragment.getString(R.string.enter_playlist_name)
                }

                override fun cancel(dialog: AlertDialog?) {
                    dialog?.dismiss()
                }
            })
            createDialog.show(
                videoFragment.requireActivity().supportFragmentManager,
                "CREATE_DIALOG"
            )
        }
    }

}
