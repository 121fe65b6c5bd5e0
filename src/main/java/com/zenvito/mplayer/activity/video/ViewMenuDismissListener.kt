/*
 * Closes the given bottom sheet dialog when the attached view is clicked, applying nothing.
 */
package com.zenvito.mplayer.activity.video

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

class ViewMenuDismissListener(private val viewMenuDialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        viewMenuDialog.dismiss()
    }
}
