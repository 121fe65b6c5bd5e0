/*
 * When the dialog is shown, sets the bottom sheet's peek height to the full display height in
 * pixels.
 */
package com.zenvito.mplayer.activity.player

import android.content.DialogInterface
import android.content.res.Resources

import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class PlaylistSheetShowListener(private val bottomSheetBehavior: BottomSheetBehavior<*>) :
    DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        // Reads system display metrics, not the activity's window size.
        bottomSheetBehavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
    }

}
