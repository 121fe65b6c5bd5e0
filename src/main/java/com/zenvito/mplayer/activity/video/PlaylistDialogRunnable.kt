/*
 * Opens the fragment's playlist dialog when run, for use as a delayed post.
 */
package com.zenvito.mplayer.activity.video

internal class PlaylistDialogRunnable(private val listener: FolderPropertiesListener) : Runnable{
  override fun run() {
    listener.fragment.playlistDialog()
  }
}
