/*
 * Handles the two buttons of the delete dialog that FolderPropertiesListener opens for a single
 * folder. Confirming closes the dialog and deletes the given folders through FolderDelete. When
 * that reports back, it removes each history entry whose path is no longer in the video table.
 * Cancelling only closes the dialog.
 */
package com.zenvito.mplayer.activity.video

import android.app.Dialog
import com.zenvito.mplayer.interfaces.dialog.SimpleDialogListener
import com.zenvito.mplayer.media.video.FolderDelete
import com.zenvito.mplayer.media.video.VideoLoadListener

/**
 * Dialog SimpleDialogListener for delete folders action
 */
class DeleteFolderDialogListener(
  private val listener: FolderPropertiesListener,
  private val folders: List<String>
) :
  SimpleDialogListener {
  override fun ok(dialog: Dialog?) {
    // The non-null assertion throws on a null dialog before any deletion starts.
    dialog!!.dismiss()
    FolderDelete(listener.fragment.requireContext(), folders).deleteFolder(object :
      VideoLoadListener {
      override fun onVideoLoaded(loaded: Boolean) {
        // History is pruned whatever the value of loaded.
        for (history in listener.fragment.db!!.historyDao()
            .getAll()) {
          if (!listener.fragment.db!!.videoDao()
              .isPathExists(history.path!!)
          ) {
            listener.fragment.db!!.historyDao()
              .deleteItem(history.path)
          }
        }
      }

      override fun onFailed(e: Exception?) {
        dialog.dismiss()
      }
    })
  }

  override fun cancel(dialog: Dialog?) {
    dialog?.dismiss()
  }
}
