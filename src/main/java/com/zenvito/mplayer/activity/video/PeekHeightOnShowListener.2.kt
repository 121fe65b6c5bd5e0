package com.zenvito.mplayer.activity.video

import android.content.DialogInterface
import android.content.res.Resources
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class PeekHeightOnShowListener(private val bottomSheetBehavior: BottomSheetBehavior<*>) :
    DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // Setting peek height to the full screen height makes the sheet open fully expanded
        // instead of half way.
        bottomSheetBehavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
    }
}
