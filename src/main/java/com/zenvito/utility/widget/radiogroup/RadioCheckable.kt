package com.zenvito.utility.widget.radiogroup

import android.view.View
import android.widget.Checkable

/**
 * A checkable child of RadioGroup; the group listens to its check changes.
 */
interface RadioCheckable : Checkable {
    /**
     * RadioGroup passes its listener here once per button, when inflation finishes.
     */
    fun addOnCheckChangeListener(onCheckedChangeListener: OnCheckedChangeListener?)
    fun removeOnCheckChangeListener(onCheckedChangeListener: OnCheckedChangeListener?)

    interface OnCheckedChangeListener {
        fun onCheckedChanged(buttonView: View, isChecked: Boolean)
    }
}
