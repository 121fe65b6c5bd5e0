/*
 * Handles the create-new-playlist button of the bottom sheet. When folders are selected in
 * FolderFragment, it opens a name dialog, checks the name against the playlist table, and inserts
 * the selected folders under that name through PlayListLoader. Validation errors are shown on the
 * dialog's TextInputLayout and keep the dialog open. A valid name starts the insert and closes the
 * dialog at once, and the result is reported later through the loader's callbacks. With no
 * selection, a click does nothing.
 */
package com.zenvito.mplayer.activity.video

import android.os.Handler
import android.os.Looper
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

internal class FolderFragmentPlaylistCreateClickListener(
        private val fragment: FolderFragment,
        private val bottomSheetDialog: BottomSheetDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (fragment.selectedList.isNotEmpty()) {
            DialogCreate(object : CreateDialogInterface {
                override fun create(dialog: AlertDialog?, name: String?, textInputLayout: TextInputLayout?) {
                    // The existence query runs before the blank check, so a blank name is looked
                    // up too; a null name throws here because of the non-null assertion.
                    val nameExists = fragment.db!!.playlistDao().isPlaylistExist(name!!)
                    if (nameExists)
                        textInputLayout?.error = fragment.getString(R.string.name_already_exists)
                    else {
                        if (name.isNotBlank()) {
                            // insertFolder is started and the dialog is dismissed on the following
                            // lines without waiting, so success or failure arrives after the name
                            // dialog has closed.
                            PlayListLoader(fragment.requireContext()).insertFolder(
                                    name,
                                    fragment.selectedList,
                                    object : VideoLoadListener {
                                        override fun onVideoLoaded(success: Boolean) {
                                            fragment.toggleMessage(
                                                mIcon = R.drawable.ic_check,
                                                message = fragment.getString(R.string.video_added_to) +
                                                        name,
                                                color = Color.selectColor(
                                                    fragment.requireContext(),
                                                    R.attr.colorAccent
                                                )
                                            )
                                        }

                                        override fun onFailed(e: Exception?) {
                                            // Looper.myLooper() must be non-null, so this callback
                                            // has to run on a thread with a looper; the bottom
                                            // sheet closes one second after the red error appears.
                                            val handler = Handler(Looper.myLooper()!!)
                                            handler.postDelayed({
                                                bottomSheetDialog.dismiss()
                                            }, 1000)
                                            fragment.toggleMessage(
                                                mIcon = R.drawable.ic_clear,
                                                message = fragment.getString(
                                                    R.string.failed_to_add_playlist
                                                ) + name,
                                                color = android.graphics.Color.RED
                                            )
                                            // Clearing the selection means the next attempt needs
                                            // the folders selected again.
                                            fragment.selectedList.clear()
                                        }
                                    })
                            dialog?.dismiss()
                        } else
                            textInputLayout!!.error = fragment
                                    .getString(R.string.enter_playlist_name)
                    }
                }

                // Cancel closes only the name dialog; the bottom sheet and the selection stay as
                // they are.
                override fun cancel(dialog: AlertDialog?) {
                    dialog?.dismiss()
                }
            }).show(fragment.requireActivity().supportFragmentManager, "CREATE_PLAYLIST")
        }
    }
}
