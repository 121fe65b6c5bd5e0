/*
 * Closes the properties bottom sheet when run, for use as a delayed post.
 */
package com.zenvito.mplayer.activity.video

internal class DismissDialogRunnable(private val listener: FolderPropertiesListener) : Runnable {
  override fun run() {
    listener.dialog.dismiss()
  }
}
