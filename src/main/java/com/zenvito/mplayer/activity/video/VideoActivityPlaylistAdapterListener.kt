/*
 * Handles a tap on a playlist in VideoActivity's playlist sheet. When paths are pending in the
 * activity's pathList, it inserts them into the tapped playlist through a new PlayListLoader and
 * reports the result with toggleMessage; when none are pending, it closes the sheet and shows a
 * warning. The activity and the sheet come in at construction, and pathList must already be filled
 * before a tap, since it is the only input the insert reads.
 */
package com.zenvito.mplayer.activity.video

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenvito.mplayer.R
import com.zenvito.mplayer.adapters.DialogPlaylistAdapter
import com.zenvito.mplayer.database.entity.pojo.Playlist
import com.zenvito.mplayer.media.video.PlayListLoader
import com.zenvito.mplayer.media.video.VideoLoadListener
import com.zenvito.resources.color.Color

class VideoActivityPlaylistAdapterListener(
    activity: VideoActivity,
    bottomSheetDialog: BottomSheetDialog,
) : DialogPlaylistAdapter.Listener {

    private val activity: VideoActivity = activity
    private val bottomSheetDialog: BottomSheetDialog = bottomSheetDialog

    /**
     * Which branch runs depends only on pathList; playlist supplies just the name to insert into
     * and to show.
     */
    override fun listener(playlist: Playlist) {
        if (activity.pathList.isNotEmpty()) {
            val loader = PlayListLoader(activity)
            loader.insertVideo(playlist.playList,
                activity.pathList,
                object : VideoLoadListener {
                    override fun onVideoLoaded(loaded: Boolean) {
                        // On success the sheet stays open and pathList is kept, so another
                        // playlist can be tapped for the same paths; the message is the added-to
                        // text followed by the playlist name.
                        activity.toggleMessage(
                            R.drawable.ic_check,
                            activity.getString(R.string.video_added_to) +
                                    playlist.playList,
                            Color.selectColor(activity, R.attr.colorAccent),
                        )
                        // The loader is aborted after the message is shown, the reverse of the
                        // order used in VideoActivityPlaylistCreateClickListener; either way one loader handles
                        // one insert.
                        loader.abortPlayListLoad()
                    }

                    override fun onFailed(e: Exception?) {
                        // On failure the pending paths are dropped and the sheet is closed before
                        // the red message appears.
                        activity.pathList.clear()
                        bottomSheetDialog.dismiss()
                        activity.toggleMessage(
                            R.drawable.ic_clear,
                            activity.getString(R.string.failed_to_add_playlist),
                            android.graphics.Color.RED,
                        )
                        loader.abortPlayListLoad()
                    }
                })
        } else {
            activity.pathList.clear()
            bottomSheetDialog.dismiss()
            // The yellow warning asks the user to select a video first.
            activity.toggleMessage(
                R.drawable.ic_warning,
                activity.getString(R.string.selec_video_first),
                android.graphics.Color.YELLOW,
            )
        }
    }
}
