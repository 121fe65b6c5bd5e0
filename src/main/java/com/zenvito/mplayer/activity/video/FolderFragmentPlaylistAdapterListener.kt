/*
 * Adds the folders selected in FolderFragment to a playlist that the user picks from the
 * bottom-sheet list. It hands them to PlayListLoader.insertFolder and reports the result through
 * the fragment's message bar or a toast. The fragment's selectedList is the shared state: it
 * decides whether anything is inserted, and it is cleared only when the insert fails.
 */
package com.zenvito.mplayer.activity.video

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenvito.mplayer.R
import com.zenvito.mplayer.adapters.DialogPlaylistAdapter
import com.zenvito.mplayer.database.entity.pojo.Playlist
import com.zenvito.mplayer.media.video.PlayListLoader
import com.zenvito.mplayer.media.video.VideoLoadListener
import com.zenvito.resources.color.Color
import com.zenvito.utility.util.MyToast

class FolderFragmentPlaylistAdapterListener(
    private val fragment: FolderFragment,
    private val bottomSheetDialog: BottomSheetDialog
) : DialogPlaylistAdapter.Listener {

    override fun listener(playlist: Playlist) {
        if (fragment.selectedList.isNotEmpty()) {
            // apply lets abortPlayListLoad in both callbacks refer to this same loader, so each
            // callback stops the load it started.
            PlayListLoader(fragment.requireContext()).apply {
                insertFolder(
                    playList = playlist.playList,
                    folders = fragment.selectedList,
                    listener = object : VideoLoadListener {
                        // The success flag is not read, so any call here shows the check-mark
                        // message with the playlist name appended.
                        override fun onVideoLoaded(success: Boolean) {
                            fragment.toggleMessage(
                                mIcon = R.drawable.ic_check,
                                message = fragment.getString(R.string.video_added_to) + playlist.playList,
                                color = Color
                                    .selectColor(fragment.requireContext(), R.attr.colorAccent)
                            )
                            abortPlayListLoad()
                        }

                        override fun onFailed(e: Exception?) {
                            MyToast.show(
                                fragment.requireContext(),
                                "Folders video failed to added ${playlist.playList}"
                            )
                            // Only the failure path empties the selection, so the user must pick
                            // folders again before retrying.
                            fragment.selectedList.clear()
                            abortPlayListLoad()
                        }
                    })
            }
        } else {
            // With nothing selected, the sheet closes and a yellow warning is shown in its place.
            bottomSheetDialog.dismiss()
            fragment.toggleMessage(
                R.drawable.ic_warning,
                fragment.getString(R.string.selec_video_first),
                android.graphics.Color.YELLOW
            )
        }
    }
}
