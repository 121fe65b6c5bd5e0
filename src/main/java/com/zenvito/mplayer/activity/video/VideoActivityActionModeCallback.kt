/*
 * Drives the multi-select action bar of VideoActivity, acting on the videos the activity holds in
 * selectedList. A clicked action first copies their paths into the activity's pathList, then
 * deletes, plays, shares or opens the playlist dialog. Every action path except the playlist one
 * closes the mode, and onDestroyActionMode resets the activity's selection state and app bar
 * elevation. The delete path works asynchronously, reporting success or failure through a
 * VideoLoadListener and clearing pathList in both cases.
 */
package com.zenvito.mplayer.activity.video

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.view.ActionMode
import androidx.core.view.ViewCompat

import com.zenvito.mplayer.R
import com.zenvito.mplayer.activity.player.VideoPlayer
import com.zenvito.mplayer.database.entity.pojo.VideoPaths
import com.zenvito.mplayer.helpers.dialog.DialogSimple
import com.zenvito.mplayer.interfaces.dialog.SimpleDialogListener
import com.zenvito.mplayer.media.video.VideoDelete
import com.zenvito.mplayer.media.video.VideoLoadListener
import com.zenvito.resources.color.Color
import com.zenvito.utility.ShareVideo
import com.zenvito.utility.util.FileUtil

class VideoActivityActionModeCallback(private val activity: VideoActivity) : ActionMode.Callback {

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        val inflater = mode.menuInflater
        inflater.inflate(R.menu.video_multi_select, menu)
        // The app bar is raised to 3 while the mode is active and dropped back to 0 in
        // onDestroyActionMode.
        ViewCompat.setElevation(activity.bind.appbar, 3f)
        return true
    }

    /**
     * Every action first fills pathList with the non-null paths of the selected videos only, so
     * paths an earlier action left (a play, an unused playlist sheet) are not acted on again.
     * Unknown items return false.
     */
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem): Boolean {
        activity.pathList.clear()
        for (videos in activity.selectedList) {
            if (videos.path != null) {
                activity.pathList.add(videos.path!!)
            }
        }

        when (item.itemId) {
            R.id.action_delete -> {
                val dialogData = ArrayList<String>()
                // With three selected videos the summary is the first base name, the "and" string,
                // a space, 2 and the "others" string; one video gives just its base name.
                if (activity.selectedList.size > 1) {
                    dialogData.add(FileUtil.getBaseName(activity.selectedList[0].path) + activity.getString(R.string.and) + " " + (activity.selectedList.size - 1) + activity.getString(R.string.others))
                } else {
                    dialogData.add(FileUtil.getBaseName(activity.selectedList[0].path))
                }
                // The list is built in the order name summary, message, delete label, cancel
                // label.
                dialogData.add(activity.getString(R.string.delete_videos))
                dialogData.add(activity.getString(R.string.delete))
                dialogData.add(activity.getString(R.string.cancel))

                val simpleDialog = DialogSimple(dialogData, object : SimpleDialogListener {

                    override fun ok(dialog: Dialog?) {
                        // Finishing the mode runs onDestroyActionMode, which clears selectedList
                        // but not pathList, so the paths gathered above still reach VideoDelete.
                        mode?.finish()
                        activity.bind.swipeLayout.setRefreshing(true)
                        val deleteVideo = VideoDelete(activity, activity.pathList)
                        deleteVideo.deleteVideo(object : VideoLoadListener {

                            override fun onVideoLoaded(isLoaded: Boolean) {
                                // A false result means the delete failed
                                if (!isLoaded) return onFailed(null)
                                activity.pathList.clear()
                                activity.closeActionMode()
                                activity.toggleMessage(R.drawable.ic_check, activity.getString(R.string.selected_video_delete), Color.selectColor(activity, R.attr.colorAccent))
                                activity.bind.swipeLayout.setRefreshing(false)
                                // After a delete, history rows whose path is no longer in the
                                // video table are removed; item.path!! throws on a history row
                                // with a null path.
                                val paths = activity.db!!.historyDao().getAll()
                                for (item in paths) {
                                    val isPathExists = activity.db!!.videoDao().isPathExists(item.path!!)
                                    if (!isPathExists) {
                                        activity.db!!.historyDao().deleteItem(item.path)
                                    }
                                }
                            }

                            override fun onFailed(e: Exception?) {
                                activity.closeActionMode()
                                activity.pathList.clear()
                                activity.toggleMessage(R.drawable.ic_clear, activity.getString(R.string.selected_video_failed_delete), android.graphics.Color.RED)
                                activity.bind.swipeLayout.setRefreshing(false)
                            }
                        })
                        dialog?.dismiss()
                    }

                    override fun cancel(dialog: Dialog?) {
                        activity.closeActionMode()
                        activity.pathList.clear()
                        dialog?.dismiss()
                    }
                })
                simpleDialog.show(activity.supportFragmentManager, "DELETE_VIDEO")
            }
            R.id.action_play -> {
                for (videos in activity.selectedList) {
                    // Unlike pathList, this list wraps every selected path, null ones included,
                    // and is cleared once the player is started, so the next play begins empty.
                    activity.paths.add(VideoPaths(videos.path))
                }
                val intent = Intent(activity, VideoPlayer::class.java)
                intent.putParcelableArrayListExtra("paths", activity.paths)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                activity.startActivity(intent)
                activity.closeActionMode()
                activity.paths.clear()
            }
            R.id.action_share -> {
                val list = ArrayList<Uri>()
                // Each stored path string is parsed into a Uri as it stands before being handed to
                // the share helper.
                for (video in activity.pathList) {
                    list.add(Uri.parse(video))
                }
                ShareVideo.shared(activity, list)
                activity.closeActionMode()
                activity.pathList.clear()
                list.clear()
            }
            R.id.action_playlist -> {
                // pathList is left filled here, since neither this branch nor onDestroyActionMode
                // clears it.
                mode?.finish()
                activity.playlistDialog()
            }
            else -> return false
        }
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        // Leaves the activity out of multi-select: both selection lists emptied, mode reference
        // dropped, swipe refresh re-enabled; adapter!! throws if the adapter is unset.
        activity.selectionList.clear()
        activity.selectedList.clear()
        activity.mActionMode = null
        activity.isMultiSelect = false
        activity.bind.swipeLayout.isEnabled = true
        activity.adapter!!.setMultiSelect(false)
        ViewCompat.setElevation(activity.bind.appbar, 0f)
    }

    /**
     * Returning false tells ActionMode the menu was not changed, so the one inflated in
     * onCreateActionMode stays as it is.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        return false
    }

}
