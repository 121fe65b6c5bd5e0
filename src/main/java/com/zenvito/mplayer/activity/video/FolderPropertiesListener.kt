/*
 * Acts on a tapped row of a folder's properties bottom sheet, chosen by row position. Row 0 plays
 * the folder's videos in VideoPlayer. Row 1 hands the folder to the fragment's playlist dialog,
 * and row 2 shares its video URIs. Row 3 opens a delete confirmation handled by
 * DeleteFolderDialogListener, and row 4 shows DialogFolderInfo. The folder's videos are loaded by
 * bucket on every tap. The fragment and dialog are public so the delayed runnables and the delete
 * listener can reach them.
 */
package com.zenvito.mplayer.activity.video

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenvito.mplayer.R
import com.zenvito.mplayer.activity.player.VideoPlayer
import com.zenvito.mplayer.adapters.PropertiesAdapter
import com.zenvito.mplayer.database.entity.pojo.Folder
import com.zenvito.mplayer.database.entity.pojo.VideoPaths
import com.zenvito.mplayer.databinding.BsPropertiesBinding
import com.zenvito.mplayer.helpers.dialog.DialogFolderInfo
import com.zenvito.mplayer.helpers.dialog.DialogSimple
import com.zenvito.utility.ShareVideo
import com.zenvito.utility.util.FileUtil

class FolderPropertiesListener(
  val fragment: FolderFragment,
  private val folder: Folder,
  val dialog: BottomSheetDialog,
  private val view: BsPropertiesBinding
) :
  PropertiesAdapter.Listener {
  override fun videoPropertiesListener(position: Int) {
    // videoBucket must be non-null, or this throws before any branch runs.
    val videos = fragment.db!!.videoDao()
      .videoByBucket(arrayListOf(folder.videoBucket!!))
    val intent: Intent
    val folderName: String
    val folderPath: String?
    val count: String
    val size: String
    when (position) {
      0 -> {
        val paths = ArrayList<VideoPaths>()
        for (item in videos) {
          paths.add(VideoPaths(item.path))
        }
        intent = Intent(fragment.requireContext(), VideoPlayer::class.java)
        intent.putParcelableArrayListExtra("paths", paths)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        fragment.startActivity(intent)
        // The sheet closes 800 ms after the player is started, not at once.
        Handler(Looper.getMainLooper()).postDelayed(DismissDialogRunnable(this), 800)
      }
      1 -> {
        dialog.dismiss()
        fragment.selectedList.clear()
        fragment.selectedList.add(folder.videoBucket!!)
        // selectedList is left holding only this folder, so the playlist dialog acts on it alone.
        // The dialog opens 300 ms after the sheet is dismissed.
        Handler(Looper.getMainLooper()).postDelayed(PlaylistDialogRunnable(this), 300)
      }
      2 -> {
        val videoUri = ArrayList<Uri>()
        for (paths in videos) {
          // Each stored path is parsed into a Uri unchanged.
          videoUri.add(Uri.parse(paths.path))
        }
        dialog.dismiss()
        ShareVideo.shared(fragment.requireContext(), videoUri)
      }
      3 -> {
        dialog.dismiss()
        val list = ArrayList<String>()
        list.add(folder.videoBucket!!)
        val data = ArrayList<String>()
        // The sheet's current title text becomes the confirmation title.
        data.add(view.title.text.toString())
        data.add(fragment.getString(R.string.delete_folders))
        data.add(fragment.getString(R.string.delete))
        data.add(fragment.getString(R.string.cancel))
        val deleteFolderDialogListener = DeleteFolderDialogListener(this, list)
        val dialogSimple = DialogSimple(data, deleteFolderDialogListener)
        dialogSimple.show(fragment.requireActivity().supportFragmentManager, "Delete Dialog")
      }
      4 -> {
        folderName = folder.videoBucket.toString()
        // The folder path comes from the first video's path, so the folder must hold at least one
        // video or this throws.
        folderPath = FileUtil.getFullPath(videos[0].path)
        count = folder.count.toString()
        size =
          FileUtil.convertSize(folder.sizeOfAllVideo!!)
        dialog.dismiss()
        // DialogFolderInfo receives name, path, count and size in this order.
        val data = arrayListOf(folderName, folderPath!!, count, size)
        val dialogFolderInfo = DialogFolderInfo(data)
        dialogFolderInfo.show(fragment.requireActivity().supportFragmentManager, "FOLDER_INFO")
      }
    }
  }
}
