/*
 * Makes a bottom sheet open to the full screen height: when the dialog is shown, its peek height
 * is set to the device display's height in pixels.
 */
package com.zenvito.mplayer.activity.video

import android.content.DialogInterface
import android.content.res.Resources
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class PlaylistPeekHeightListener(private val bottomSheetBehavior: BottomSheetBehavior<*>) :
    DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        bottomSheetBehavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
    }
}
