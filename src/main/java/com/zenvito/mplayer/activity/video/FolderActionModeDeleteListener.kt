/*
 * Handles the answer to the multi-folder delete confirmation opened by FolderActionModeCallback.
 * Confirming finishes the action mode and deletes the folders in the fragment's selectedList
 * through FolderDelete. On success it clears the selection, refreshes the list, shows a check
 * message and prunes history entries whose paths are gone from the video table. A false result or
 * an error clears the selection and shows a red failure message. Cancelling clears the selection
 * and closes the action mode.
 */
package com.zenvito.mplayer.activity.video

import android.app.Dialog
import androidx.appcompat.view.ActionMode
import com.zenvito.mplayer.R
import com.zenvito.mplayer.interfaces.dialog.SimpleDialogListener
import com.zenvito.mplayer.media.video.FolderDelete
import com.zenvito.mplayer.media.video.VideoLoadListener
import com.zenvito.resources.color.Color

class FolderActionModeDeleteListener(
  private val callback: FolderActionModeCallback,
  private val mode: ActionMode?
) : SimpleDialogListener {
  override fun ok(dialog: Dialog?) {
    mode?.finish()
    FolderDelete(callback.fragment.requireContext(), callback.fragment.selectedList).deleteFolder(
      object :
        VideoLoadListener {
        override fun onVideoLoaded(loaded: Boolean) {
          // A false result means the delete failed
          if (!loaded) return onFailed(null)
          callback.fragment.selectedList.clear()
          callback.fragment.refreshList()
          callback.fragment.toggleMessage(
            R.drawable.ic_check,
            callback.fragment.requireContext().getString(R.string.selected_folder_deleted),
            Color.selectColor(callback.fragment.requireContext(), R.attr.colorAccent)
          )
          // History keeps only entries whose path still exists in the video table.
          for (history in callback.fragment.db!!.historyDao().getAll()) {
            if (!callback.fragment.db!!.videoDao().isPathExists(history.path!!)
            ) {
              callback.fragment.db!!.historyDao().deleteItem(history.path)
            }
          }
        }

        override fun onFailed(e: Exception?) {
          // The selection is cleared on failure as well, so another attempt needs a new selection.
          callback.fragment.selectedList.clear()
          callback.fragment.toggleMessage(
            R.drawable.ic_clear,
            callback.fragment.requireContext().
            getString(R.string.selected_folder_failed_to_delete),
            android.graphics.Color.RED
          )
        }
      })
    // The dialog is dismissed whatever FolderDelete reports.
    dialog?.dismiss()
  }

  override fun cancel(dialog: Dialog?) {
    callback.fragment.selectedList.clear()
    callback.fragment.closeActionMode()
    dialog?.dismiss()
  }
}
