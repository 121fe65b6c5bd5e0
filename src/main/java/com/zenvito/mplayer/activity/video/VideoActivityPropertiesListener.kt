/*
 * Handles taps on the rows of one video's properties list, with the row position choosing the
 * action: 0 plays, 1 plays after writing a zero duration, 2 adds to a playlist, 3 shares, 4
 * deletes after confirmation, and 5 shows details. Every branch dismisses activity.prDialog. The
 * branches work on state held by the activity: its database, pathList and the swipe layout's
 * refresh spinner. Any position above 5 or below 0 matches no branch and does nothing.
 */
package com.zenvito.mplayer.activity.video

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.zenvito.mplayer.R
import com.zenvito.mplayer.adapters.PropertiesAdapter
import com.zenvito.mplayer.database.entity.Videos
import com.zenvito.mplayer.database.entity.pojo.VideoPaths
import com.zenvito.mplayer.helpers.dialog.DialogSimple
import com.zenvito.mplayer.helpers.dialog.DialogVideoInfo
import com.zenvito.mplayer.interfaces.dialog.SimpleDialogListener
import com.zenvito.mplayer.media.video.VideoDelete
import com.zenvito.mplayer.media.video.VideoLoadListener
import com.zenvito.resources.color.Color
import com.zenvito.utility.ShareVideo
import com.zenvito.utility.util.DurationFormat
import com.zenvito.utility.util.FileUtil
import com.zenvito.utility.util.MyToast

class VideoActivityPropertiesListener(activity: VideoActivity, video: Videos) :
    PropertiesAdapter.Listener {

    private val activity = activity
    private val videos = video

    /**
     * These position numbers must match the row order the PropertiesAdapter shows. Changing one
     * without the other runs the wrong action.
     */
    override fun videoPropertiesListener(position: Int) {
        when (position) {
            0 -> {
                val playIntent = Intent(
                    activity,
                    com.zenvito.mplayer.activity.player.VideoPlayer::class.java
                )
                // The player gets a one-element list under the "paths" key, holding only this
                // video.
                playIntent.putParcelableArrayListExtra(
                    "paths",
                    arrayListOf(VideoPaths(videos.path))
                )
                playIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                activity.startActivity(playIntent)
                activity.prDialog.dismiss()
            }
            1 -> {
                try {
                    // Writes 0 through updateDuration for this video before launching. Apart from
                    // that, this branch is the same as position 0.
                    activity.db!!.videoDao().updateDuration(0, videos.videoId)
                    val playIntent = Intent(
                        activity, com.zenvito.mplayer.activity.player.VideoPlayer::class.java
                    )
                    playIntent.putParcelableArrayListExtra(
                        "paths",
                        arrayListOf(VideoPaths(videos.path))
                    )
                    playIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    activity.startActivity(playIntent)
                    activity.prDialog.dismiss()
                } catch (e: StringIndexOutOfBoundsException) {
                    activity.prDialog.dismiss()
                    MyToast.show(
                        activity,
                        activity.getString(R.string.no_video_available)
                    )
                }
            }
            2 -> {
                activity.prDialog.dismiss()
                // pathList is reset to hold only this video. A null path leaves it empty.
                activity.pathList.clear()
                videos.path?.let { activity.pathList.add(it) }
                // playlistDialog runs on the main looper 300 ms later, after the properties dialog
                // has already been dismissed.
                Handler(Looper.getMainLooper()).postDelayed(
                    { activity.playlistDialog() }, 300
                )
            }
            3 -> {
                activity.prDialog.dismiss()
                // The file path is parsed as a Uri for sharing. pathList is cleared after sharing.
                ShareVideo.shared(activity, arrayListOf(Uri.parse(videos.path)))
                activity.pathList.clear()
            }
            4 -> {
                activity.prDialog.dismiss()
                val list = ArrayList<String>()
                // Four strings are passed to DialogSimple in this order: the file's base name, the
                // delete prompt, the delete label and the cancel label. The !! throws if the video
                // has no path.
                list.add(FileUtil.getBaseName(videos.path!!))
                list.add(activity.getString(R.string.delete_videos))
                list.add(activity.getString(R.string.delete))
                list.add(activity.getString(R.string.cancel))
                DialogSimple(
                    list,
                    object : SimpleDialogListener {
                        override fun ok(dialog: Dialog?) {
                            // The refresh spinner stays on until the delete reports back.
                            activity.bind.swipeLayout.isRefreshing = true
                            // VideoDelete gets a one-element list, so only this file is deleted.
                            VideoDelete(activity, arrayListOf(videos.path!!)).deleteVideo(
                                object : VideoLoadListener {
                                    override fun onVideoLoaded(loaded: Boolean) {
                                        // A false result means the delete failed
                                        if (!loaded) return onFailed(null)
                                        activity.toggleMessage(
                                            R.drawable.ic_check,
                                            activity.getString(
                                                R.string.selected_video_delete
                                            ),
                                            Color.selectColor(activity, R.attr.colorAccent)
                                        )
                                        activity.bind.swipeLayout.isRefreshing = false

                                        // After a delete, each history entry whose path is no
                                        // longer in the video table is removed. For example, an
                                        // entry for the file just deleted goes, and entries for
                                        // stored videos stay. The !! throws if a history entry has
                                        // a null path.
                                        val historyList =
                                            activity.db!!.historyDao().getAll()

                                        // drop history entries whose video is no longer stored
                                        for (i in historyList) {
                                            if (!activity.db!!.videoDao()
                                                    .isPathExists(i.path!!)
                                            ) {
                                                activity.db!!.historyDao()
                                                    .deleteItem(i.path)
                                            }
                                        }
                                    }

                                    override fun onFailed(e: Exception?) {
                                        activity.toggleMessage(
                                            R.drawable.ic_clear,
                                            activity.getString(
                                                R.string.selected_video_failed_delete
                                            ), android.graphics.Color.RED
                                        )
                                        activity.bind.swipeLayout.isRefreshing = false
                                    }
                                }
                            )
                            // The confirm dialog closes right away, and the delete reports back
                            // through the listener above.
                            dialog?.dismiss()
                        }

                        override fun cancel(dialog: Dialog?) {
                            dialog?.dismiss()
                        }
                    }
                ).show(activity.supportFragmentManager, "DELETE_DIALOG")
            }
            5 -> {
                activity.prDialog.dismiss()
                // The info list is built in this fixed order: base name, path, extension, size
                // text, formatted duration and date added. Each !! throws if that field is null.
                val list = arrayListOf(
                    FileUtil.getBaseName(videos.videoName),
                    videos.path,
                    FileUtil.getExtension(videos.path),
                    FileUtil.convertSize(videos.videoSize!!),
                    DurationFormat.formatDuration(videos.videoDuration!!, false),
                    DurationFormat.getDateTime(videos.dateAdded!! * 1000)
                )
                DialogVideoInfo(list)
                    .show(activity.supportFragmentManager, "VIDEO_INFO")
            }
        }
    }
}
