package com.zenvito.mplayer.activity.video

import android.content.DialogInterface
import android.content.res.Resources
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Sets the bottom sheet's peek height to the full screen height when the dialog is shown.
 */
internal class PeekHeightOnShowListener(
        private val behavior: BottomSheetBehavior<*>
    ) : DialogInterface.OnShowListener {
        /**
         * Uses the system display height, not the window's, so the sheet opens fully expanded when
         * shown.
         */
        override fun onShow(dialog: DialogInterface?) {
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            behavior.peekHeight = screenHeight
        }
    }
