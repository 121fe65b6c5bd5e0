/*
 * When the dialog is shown, sets the bottom sheet's peek height to the device screen height, so
 * the collapsed sheet already spans the whole screen.
 */
package com.zenvito.mplayer.activity.video

import android.content.DialogInterface
import android.content.res.Resources
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class BottomSheetPeekListener(private val bottomSheetBehavior: BottomSheetBehavior<*>) :
  DialogInterface.OnShowListener {
  override fun onShow(di: DialogInterface?) {
    // The height comes from system display metrics, so it does not depend on the dialog's own
    // context or configuration.
    bottomSheetBehavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
  }
}
