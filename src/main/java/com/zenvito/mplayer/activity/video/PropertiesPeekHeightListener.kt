/*
 * Sets a bottom sheet's peek height to the full screen height in pixels when its dialog is shown,
 * so the collapsed sheet can show as much content as the screen allows.
 */
package com.zenvito.mplayer.activity.video

import android.content.DialogInterface
import android.content.res.Resources
import com.google.android.material.bottomsheet.BottomSheetBehavior

class PropertiesPeekHeightListener(bottomSheetBehavior: BottomSheetBehavior<*>) :
    DialogInterface.OnShowListener {

    private val bottomSheetBehavior = bottomSheetBehavior

    override fun onShow(di: DialogInterface?) {
        bottomSheetBehavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
    }
}
