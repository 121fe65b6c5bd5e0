/*
 * Runs the contextual action bar for multi-selected videos in VideoFragment. Each menu click first
 * rebuilds fragment.pathList from the current selection. Share, play, playlist and delete then
 * read that list or the selection. Delete hands off to VideoActionModeDeleteListener through a
 * confirmation dialog. When the mode ends, onDestroyActionMode resets the fragment's selection
 * state and restores the appbar, swipe refresh and floating play button. pathList is not touched
 * there, so paths survive closing the mode for the playlist dialog and the delete that follow.
 */
package com.zenvito.mplayer.activity.video

import android.content.Intent
import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.view.ActionMode
import androidx.core.view.ViewCompat
import com.zenvito.mplayer.R
import com.zenvito.mplayer.activity.player.VideoPlayer
import com.zenvito.mplayer.database.entity.pojo.VideoPaths
import com.zenvito.mplayer.helpers.dialog.DialogSimple
import com.zenvito.resources.preference.MyPref
import com.zenvito.utility.ShareVideo
import com.zenvito.utility.extension.Views
import com.zenvito.utility.util.FileUtil

/**
 * Holds the fragment so it can read and reset the fragment's shared selection lists, bindings and
 * action-mode fields.
 */
internal class VideoActionModeCallback(internal val fragment: VideoFragment) : ActionMode.Callback {

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.menuInflater.inflate(R.menu.video_multi_select, menu)
        // Raises the appbar while the mode is open; onDestroyActionMode sets it back to 0.
        ViewCompat.setElevation(fragment.bind.appbar, 5f)
        return true
    }

    /**
     * pathList is emptied first, so only the videos selected now are acted on, not paths an
     * earlier action left (a play, an unused playlist sheet).
     */
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem): Boolean {
        // Collect the paths of all selected videos
        fragment.pathList.clear()
        for (video in fragment.selectedList) {
            // Videos with a null path are skipped, so pathList can be shorter than selectedList.
            video.path?.let { fragment.pathList.add(it) }
        }

        when (item.itemId) {

            R.id.action_share -> {
                val uris = ArrayList<Uri>()
                // Each stored path string is parsed into a Uri, and the whole batch is passed to
                // one share call.
                for (uri in fragment.pathList) {
                    uris.add(Uri.parse(uri))
                }
                ShareVideo.shared(fragment.requireContext(), uris)

                fragment.closeActionMode()
                fragment.pathList.clear()
                uris.clear()
            }

            R.id.action_playlist -> {
                // Finishing runs onDestroyActionMode, which clears selectedList but leaves
                // pathList, so playlistDialog still has the chosen paths.
                mode?.finish() // Action Picked, So Close the CAB
                fragment.playlistDialog()
            }

            R.id.action_play -> {

                // Cleared so that a list from an earlier play does not carry over; unlike
                // pathList, every selected video is added here, including one whose path is null.
                fragment.paths.clear()

                for (video in fragment.selectedList) {
                    fragment.paths.add(VideoPaths(video.path))
                }

                val intent = Intent(fragment.requireContext(), VideoPlayer::class.java)
                // The player receives the whole selection as a parcelable list under the "paths"
                // key.
                intent.putParcelableArrayListExtra("paths", fragment.paths)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                fragment.startActivity(intent)

                // To Close CAB
                fragment.closeActionMode()
            }

            R.id.action_delete -> {

                val strings = ArrayList<String>()

                // This needs at least one selected video, because index 0 is read in both
                // branches. For example, with three selected and a first base name of "clip", the
                // first string is "clip", then the "and" string, " 2", and the "others" string.
                if (fragment.selectedList.size > 1) {
                    strings.add(
                        FileUtil.getBaseName(
                            fragment.selectedList[0].path
                        )
                                + fragment.getString(R.string.and) + " " + (fragment.selectedList.size - 1) + fragment.getString(
                            R.string.others
                        )
                    )
                } else {
                    strings.add(FileUtil.getBaseName(fragment.selectedList[0].path))
                }

                // The four strings are passed to DialogSimple in this order: the file summary, the
                // question, the confirm label and the cancel label.
                strings.add(fragment.getString(R.string.delete_videos))
                strings.add(fragment.getString(R.string.delete))
                strings.add(fragment.getString(R.string.cancel))

                val simpleDialog = DialogSimple(
                    strings, VideoActionModeDeleteListener(callback = this, mode)
                )
                simpleDialog.show(fragment.requireActivity().supportFragmentManager, "DELETE_VIDEO")
            }
            else -> return false
        }
        // True marks the click as handled; unknown ids return false earlier.
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // False reports that the menu was not changed.
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode) {

        // Resets all multi-select state, so a later long press starts from an empty selection.
        fragment.selectionList.clear()
        fragment.selectedList.clear()
        fragment.mActionMode = null
        fragment.isMultiSelect = false
        ViewCompat.setElevation(fragment.bind.appbar, 0f)
        fragment.adapter!!.setMultiSelect(false)
        fragment.bind.swipeLayout.isEnabled = true

        fragment.bind.apply {
            // The play button is shown again only if the floating-button preference is on (default
            // true) and the button is currently hidden, so a visible button is not animated twice.
            if (MyPref.get(
                    MyPref.Key.FLOATING_BUTTON,
                    true
                ) && playBtn.visibility == View.GONE
            ) {
                val animation = AnimationUtils.loadAnimation(
                    fragment.requireContext(),
                    R.anim.fav_scale_up
                )
                fragment.bind.playBtn.startAnimation(animation)
                Views.setVisible(playBtn)
            }
        }
    }
}
