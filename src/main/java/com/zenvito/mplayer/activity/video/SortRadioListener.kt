/*
 * Stores the sort picked in a radio group as a MyPref.Value name in a shared ObjectRef;
 * ViewMenuClickListener compares these names later.
 */
package com.zenvito.mplayer.activity.video

import android.view.View

import com.zenvito.mplayer.R
import com.zenvito.resources.preference.MyPref
import com.zenvito.utility.widget.radiogroup.RadioGroup

import kotlin.jvm.internal.Ref

class SortRadioListener(private val sort: Ref.ObjectRef<String?>) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(radioGroup: View, radioButton: View?, isChecked: Boolean, checkedId: Int) {
        // The enum name is stored rather than the view id, so it can be written to preferences
        // unchanged; an unmatched id keeps the previous value.
        when (checkedId) {
            R.id.sortByName -> sort.element = MyPref.Value.NAME.name
            R.id.sortByPlayed -> sort.element = MyPref.Value.PLAYED.name
            R.id.sortByDate -> sort.element = MyPref.Value.DATE.name
            R.id.sortByDuration -> sort.element = MyPref.Value.DURATION.name
            R.id.sortBySize -> sort.element = MyPref.Value.SIZE.name
        }
    }
}
