/*
 * Writes the enum name of the chosen sort order into a shared string holder when a sort radio
 * button is checked; ViewMenuApplyListener matches these names when it saves the SORT preference.
 */
package com.zenvito.mplayer.activity.video

import android.view.View
import com.zenvito.mplayer.R
import com.zenvito.resources.preference.MyPref
import com.zenvito.utility.widget.radiogroup.RadioGroup
import kotlin.jvm.internal.Ref

internal class SortChoiceListener(private val sort: Ref.ObjectRef<String>) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: View, radioButton: View?, isChecked: Boolean, checkedId: Int) {
        // Ids not listed here leave the previous choice in place.
        when (checkedId) {
            R.id.sortByName -> sort.element = MyPref.Value.NAME.name
            R.id.sortByPlayed -> sort.element = MyPref.Value.PLAYED.name
            R.id.sortByDate -> sort.element = MyPref.Value.DATE.name
            R.id.sortByDuration -> sort.element = MyPref.Value.DURATION.name
            R.id.sortBySize -> sort.element = MyPref.Value.SIZE.name
        }
    }
}
