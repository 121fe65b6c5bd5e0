package com.zenvito.mplayer.activity.video

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Dismisses the view-menu sheet on click, without applying any of the pending choices.
 */
internal class ViewMenuCloseListener(private val viewMenuDialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        viewMenuDialog.dismiss()
    }
}
