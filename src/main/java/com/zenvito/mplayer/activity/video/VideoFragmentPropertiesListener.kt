/*
 * Handles taps on the properties menu of a single video. Each menu position becomes an action on
 * the host fragment: open the player, queue the path for a playlist, share, delete after
 * confirmation, or show details. Every branch first dismisses the fragment's prDialog, so the menu
 * closes before the next screen or dialog appears. The listener reads and writes fragment state
 * directly (db, pathList, bind, prDialog). It relies on requireContext and requireActivity, so it
 * must only run while the fragment is attached. Positions outside 0 to 5 fall through the when and
 * do nothing.
 */
package com.zenvito.mplayer.activity.video

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.zenvito.mplayer.R
import com.zenvito.mplayer.activity.player.VideoPlayer
import com.zenvito.mplayer.adapters.PropertiesAdapter
import com.zenvito.mplayer.database.entity.Videos
import com.zenvito.mplayer.database.entity.pojo.VideoPaths
import com.zenvito.mplayer.helpers.dialog.DialogSimple
import com.zenvito.mplayer.helpers.dialog.DialogVideoInfo
import com.zenvito.mplayer.interfaces.dialog.SimpleDialogListener
import com.zenvito.utility.ShareVideo
import com.zenvito.utility.util.DurationFormat
import com.zenvito.utility.util.FileUtil
import com.zenvito.utility.util.MyToast
import com.zenvito.mplayer.media.video.VideoDelete
import com.zenvito.mplayer.media.video.VideoLoadListener
import com.zenvito.resources.color.Color

/**
 * Bound to the one Videos row the menu was opened for; every branch acts on that row alone.
 */
internal class VideoFragmentPropertiesListener(private val videoFragment: VideoFragment,private val videos: Videos) :
    PropertiesAdapter.Listener {
    // Positions: 0 play, 1 play from start, 2 add to playlist, 3 share, 4 delete, 5 info
    override fun videoPropertiesListener(position: Int) {
        when (position) {
            0 -> {
                // The player gets a one-element list of paths under the "paths" key. Unlike case
                // 1, the row's stored duration value is left untouched.
                val videoIntent = Intent(videoFragment.requireContext(), VideoPlayer::class.java)
                videoIntent.putParcelableArrayListExtra("paths" , arrayListOf(VideoPaths(videos.path)))
                videoIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                videoFragment.startActivity(videoIntent)
                videoFragment.prDialog.dismiss()
            }
            1 -> try {
                // Writes 0 into this row's stored duration before the player is started, so the
                // write comes first.
                videoFragment.db!!.videoDao().updateDuration(0, videos.videoId)
                val videoPlayerIntent =
                    Intent(videoFragment.requireContext(), VideoPlayer::class.java)
                videoPlayerIntent.putParcelableArrayListExtra(
                    "paths",
                    java.util.ArrayList(listOf(VideoPaths(videos.path)))
                )
                videoPlayerIntent.addFlags(
                    Intent.FLAG_ACTIVITY_NO_ANIMATION
                )
                videoFragment.startActivity(videoPlayerIntent)
                videoFragment.prDialog.dismiss()
            } catch (e: StringIndexOutOfBoundsException) {
                videoFragment.prDialog.dismiss()
                MyToast.show(
                    videoFragment.requireContext(),
                    videoFragment.getString(R.string.no_video_available)
                )
            }
            2 -> {
                videoFragment.prDialog.dismiss()
                // Clearing first leaves pathList holding just this video's path; a null path
                // leaves it empty.
                videoFragment.pathList.clear()
                videos.path?.let { videoFragment.pathList.add(it) }
                // The playlist dialog opens 300 ms later on the main thread, after the menu
                // dismissal has been posted.
                Handler(Looper.getMainLooper()).postDelayed({
                    videoFragment.playlistDialog()
                }, 300)
            }
            3 -> {
                videoFragment.prDialog.dismiss()
                // The raw path string is parsed into a Uri and shared as a single-item list.
                ShareVideo.shared(
                    videoFragment.requireContext(),
                    arrayListOf(Uri.parse(videos.path))
                )
            }
            4 -> {
                videoFragment.prDialog.dismiss()
                // The four strings are added in a fixed order: file base name, message text,
                // confirm label, cancel label.
                val hold = ArrayList<String>()
                hold.add(FileUtil.getBaseName(videos.path!!))
                hold.add(videoFragment.getString(R.string.delete_videos))
                hold.add(videoFragment.getString(R.string.delete))
                hold.add(videoFragment.getString(R.string.cancel))
                val simple = DialogSimple(hold, object : SimpleDialogListener {
                    override fun ok(dialog: Dialog?) {
                        // The refresh spinner shows while the delete runs.
                        videoFragment.bind.swipeLayout.isRefreshing = true
                        // Deletion is handed to VideoDelete with a one-path list, and the outcome
                        // arrives through the listener below.
                        val videoDelete = VideoDelete(videoFragment.requireActivity(), ArrayList(listOf(videos.path!!)))
                        videoDelete.deleteVideo(object : VideoLoadListener {
                            override fun onVideoLoaded(isLoaded: Boolean) {
                                // A false result means the delete failed
                                if (!isLoaded) return onFailed(null)
                                videoFragment.toggleMessage(
                                    R.drawable.ic_check,
                                    videoFragment.getString(R.string.selected_video_delete),
                                    Color.selectColor(
                                        videoFragment.requireContext(),
                                        R.attr.colorAccent
                                    )
                                )
                                videoFragment.bind.swipeLayout.isRefreshing = false
                            }

                            // Also reached from onVideoLoaded with a null exception. Both outcomes
                            // show a message and clear the spinner.
                            override fun onFailed(e: Exception?) {
                                videoFragment.toggleMessage(
                                    R.drawable.ic_clear, videoFragment.getString(R.string.selected_video_failed_delete), android.graphics.Color.RED
                                )
                                videoFragment.bind.swipeLayout.isRefreshing = false
                            }
                        })
                        // The confirmation dialog closes as soon as the delete is started, before
                        // its result arrives.
                        dialog?.dismiss()
                    }

                    override fun cancel(dialog: Dialog?) {
                        dialog?.dismiss()
                    }

                })
                simple.show(videoFragment.requireActivity().supportFragmentManager, "DELETE_VIDOE")
            }
            5 -> {
                videoFragment.prDialog.dismiss()
                // Six values in order: base name, path, extension, formatted size, formatted
                // duration, date added. Size, duration and dateAdded must be non-null here. The
                // date is scaled to milliseconds, e.g. 1,700,000,000 becomes 1,700,000,000,000.
                val list: ArrayList<String?> = arrayListOf(
                    FileUtil.getBaseName(videos.videoName),
                    videos.path,
                    FileUtil.getExtension(videos.path),
                    FileUtil.convertSize(videos.videoSize!!),
                    DurationFormat.formatDuration(videos.videoDuration!!, false),
                    // dateAdded is in seconds
                    DurationFormat.getDateTime(videos.dateAdded!! * 1000)
                )
                val videoInfo = DialogVideoInfo(list)
                videoInfo.show(videoFragment.requireActivity().supportFragmentManager, "VIDEO_INFO")
            }
        }
    }
}
