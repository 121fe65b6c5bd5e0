/*
 * Handles a tap on a playlist in VideoFragment's playlist sheet, inserting the fragment's pending
 * pathList into the tapped playlist through a new PlayListLoader and reporting through the
 * fragment's toggleMessage. The fragment must be attached both when the tap comes and when each
 * loader callback arrives, because requireContext and getString throw on a detached fragment.
 */
package com.zenvito.mplayer.activity.video

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenvito.mplayer.R
import com.zenvito.mplayer.adapters.DialogPlaylistAdapter
import com.zenvito.mplayer.database.entity.pojo.Playlist
import com.zenvito.mplayer.media.video.PlayListLoader
import com.zenvito.mplayer.media.video.VideoLoadListener
import com.zenvito.resources.color.Color

internal class VideoFragmentPlaylistAdapterListener(
    private val videoFragment: VideoFragment,
    private val bottomSheetDialog: BottomSheetDialog
) : DialogPlaylistAdapter.Listener {
    override fun listener(playlist: Playlist) {
        // Only a non-empty pathList leads to an insert; otherwise the sheet is closed with a
        // warning.
        if (videoFragment.pathList?.isNotEmpty() == true) {
            val playListLoader = PlayListLoader(videoFragment.requireContext())
            playListLoader.insertVideo(playlist.playList, videoFragment.pathList,
                object : VideoLoadListener {
                    override fun onVideoLoaded(isLoaded: Boolean) {
                        // Success keeps the sheet open and shows an accent-tinted confirmation
                        // with the playlist name.
                        videoFragment.toggleMessage(
                            R.drawable.ic_check,
                            videoFragment.getString(R.string.video_added_to) + playlist.playList,
                            Color.selectColor(
                                videoFragment.requireContext(),
                                R.attr.colorAccent
                            )
                        )
                        playListLoader.abortPlayListLoad()
                    }

                    override fun onFailed(e: Exception?) {
                        // Failure closes the sheet and leaves pathList unchanged, so those paths
                        // stay pending.
                        bottomSheetDialog.dismiss()
                        videoFragment.toggleMessage(
                            R.drawable.ic_clear,
                            videoFragment.getString(R.string.failed_to_add_playlist),
                            android.graphics.Color.RED
                        )
                        playListLoader.abortPlayListLoad()
                    }
                })
        } else {
            // Empty case: the list is cleared, the sheet closes and a yellow prompt to select a
            // video first appears.
            videoFragment.pathList.clear()
            bottomSheetDialog.dismiss()
            videoFragment.toggleMessage(
                R.drawable.ic_warning,
                videoFragment.getString(R.string.selec_video_first),
                android.graphics.Color.YELLOW
            )
        }
    }

}
