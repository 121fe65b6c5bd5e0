/*
 * Sets the bottom sheet's peek height to the full display height in pixels when its dialog is
 * shown, so it opens at full height.
 */
package com.zenvito.mplayer.activity.video

import android.content.DialogInterface
import android.content.res.Resources

import com.google.android.material.bottomsheet.BottomSheetBehavior

class ActionViewPeekListener(private val bottomSheetBehavior: BottomSheetBehavior<*>) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        bottomSheetBehavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
    }
}
