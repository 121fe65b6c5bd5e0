/*
 * Drives FolderFragment's multi-select action mode. It inflates the folder menu when the mode
 * starts, acts on the selected folders, and restores the normal layout when the mode ends. Play
 * queries every video path in the selected folders and hands them to VideoPlayer. Delete opens a
 * DialogSimple whose answer FolderActionModeDeleteListener handles. Playlist ends the mode before
 * opening the fragment's playlist dialog. All state lives on the fragment, which this callback
 * reads and resets directly.
 */
package com.zenvito.mplayer.activity.video

import android.content.Intent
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
import com.zenvito.utility.extension.Views

/**
 * The fragment is public so FolderActionModeDeleteListener can reach it through this callback.
 */
class FolderActionModeCallback(val fragment: FolderFragment) : ActionMode.Callback {

  override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
    val inflater = mode.menuInflater
    inflater.inflate(R.menu.folder_multi_select, menu)
    // Raises the app bar while the mode is active; onDestroyActionMode sets the elevation back to
    // 0.
    ViewCompat.setElevation(fragment.bind.appbar, 5.0f)
    // Stores the inflated menu on the fragment for use outside this callback.
    fragment.actionModeMenu = menu
    return true
  }

  override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
    // Returning false tells the framework the menu was not changed on this pass.
    return false
  }

  override fun onActionItemClicked(mode: ActionMode?, item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.action_playlist -> {
        // Finishing first runs onDestroyActionMode, which tears down the multi-select UI before
        // the playlist dialog appears.
        mode?.finish()
        fragment.playlistDialog()
        return true
      }
      R.id.action_play -> {
        // One query returns the paths of all videos in every selected folder.
        val paths =
          fragment.db!!.videoDao()
            .pathByFolder(fragment.selectedList as ArrayList<String>)
        // The fragment's paths list is reused, so it is cleared first to drop the previous play
        // request's entries.
        fragment.paths.clear()
        for (path in paths) {
          fragment.paths.add(VideoPaths(path.path))
        }
        val intent = Intent(fragment.requireContext(), VideoPlayer::class.java)
        // VideoPlayer receives the playlist under the key paths.
        intent.putParcelableArrayListExtra("paths", fragment.paths)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        fragment.startActivity(intent)
        fragment.closeActionMode()
        return true
      }
      R.id.action_delete -> {
        val data = ArrayList<String>()
        // With several folders the title names the first and counts the rest. For example, three
        // selected gives the first name, the and string, then 2 and the others string.
        if (fragment.selectedList.size > 1) {
          val folderName =
            "${fragment.selectedList[0]}${fragment.getString(R.string.and)}" +
                    " ${fragment.selectedList.size - 1}${fragment.getString(R.string.others)}"
          data.add(folderName)
        } else {
          data.add(fragment.selectedList[0])
        }
        // These four entries follow the same order as the delete dialog in
        // FolderPropertiesListener: title, message, confirm label, cancel label.
        data.add(fragment.getString(R.string.delete_folders))
        data.add(fragment.getString(R.string.delete))
        data.add(fragment.getString(R.string.cancel))
        // The mode is handed on so the listener can finish it once deletion is confirmed.
        val deleteListener = FolderActionModeDeleteListener(this, mode)
        val dialogSimple = DialogSimple(data, deleteListener)
        dialogSimple.show(fragment.requireActivity()
          .supportFragmentManager, "DELETE_FOLDER_VIDEO")
        return true
      }
    }
    // Items not handled here return false.
    return false
  }


// Called when the user exits the action mode
  override fun onDestroyActionMode(mode: ActionMode) {
    fragment.selectionList.clear()
    fragment.mActionMode = null
    fragment.isMultiSelect = false
    fragment.folderAdapter!!.multiSelect(false)
    fragment.bind.swipeLayout.isEnabled = true
    // Each section reappears only if its preference is set. Recent defaults to on and history to
    // off.
    if (MyPref.get(MyPref.Key.RECENT_ADD, true)) {
      val recentGroup = fragment.bind.recentGroup
      Views.setVisible(recentGroup)
    }
    if (MyPref.get(MyPref.Key.HISTORY_ADD, false)) {
      val historyGroup = fragment.bind.historyGroup
      Views.setVisible(historyGroup)
    }
    if (MyPref.get(MyPref.Key.FLOATING_BUTTON, true)) {
      val playBtn = fragment.bind.playBtn
      // The scale-up animation plays only when the button was hidden, so an already visible button
      // is left alone.
      if (playBtn.visibility == View.GONE) {
        val anim =
          AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.fav_scale_up)
        fragment.bind.playBtn.startAnimation(anim)
        Views.setVisible(playBtn)
      }
    }
    ViewCompat.setElevation(fragment.bind.appbar, 0.0f)
  }
}
