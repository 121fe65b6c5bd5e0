/*
 * Stores the layout picked in a radio group into a shared IntRef, using the codes 1 and 2 that
 * ViewMenuClickListener reads when applying the choice.
 */
package com.zenvito.mplayer.activity.video

import android.view.View

import com.zenvito.mplayer.R
import com.zenvito.utility.widget.radiogroup.RadioGroup

import kotlin.jvm.internal.Ref

class LayoutRadioListener(private val layoutResult: Ref.IntRef) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(radioGroup: View, radioButton: View?, isChecked: Boolean, checkedId: Int) {
        // 1 = list layout, 2 = grid layout
        when (checkedId) {
            R.id.listView -> layoutResult.element = 1
            R.id.gridView -> layoutResult.element = 2
        }
    }
}
