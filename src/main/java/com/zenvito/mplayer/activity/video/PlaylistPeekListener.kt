/*
 * When the dialog is shown, sets the bottom sheet's peek height to the whole display height, so
 * the playlist sheet opens at full height.
 */
package com.zenvito.mplayer.activity.video

import android.content.DialogInterface
import android.content.res.Resources

import com.google.android.material.bottomsheet.BottomSheetBehavior

class PlaylistPeekListener(private val bottomSheetBehavior: BottomSheetBehavior<*>) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        bottomSheetBehavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
    }
}
