/*
 * Records the list-or-grid radio choice into a shared int holder, using 1 for list and 2 for grid,
 * the values ViewMenuApplyListener switches on.
 */
package com.zenvito.mplayer.activity.video

import android.view.View
import com.zenvito.mplayer.R
import com.zenvito.utility.widget.radiogroup.RadioGroup
import kotlin.jvm.internal.Ref

internal class LayoutChoiceListener(private val layoutResult: Ref.IntRef) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: View, radioButton: View?, isChecked: Boolean, checkedId: Int) {
        // Any other id leaves the held value unchanged.
        when (checkedId) {
            R.id.listView -> layoutResult.element = 1
            R.id.gridView -> layoutResult.element = 2
        }
    }
}
