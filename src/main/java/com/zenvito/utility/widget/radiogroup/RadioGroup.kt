package com.zenvito.utility.widget.radiogroup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * A LinearLayout that keeps at most one of its RadioCheckable descendants checked. The buttons
 * are picked up when the layout finishes inflating.
 */
class RadioGroup : LinearLayout {

    /**
     * NO_ID until a checked button is found during inflation or one gets checked.
     */
    private var checkedId = View.NO_ID
    private var onCheckedChangeListener: OnCheckedChangeListener? = null
    /**
     * While true, the change caused by unchecking the previous button is ignored.
     */
    private var protectFromCheckedChange = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    interface OnCheckedChangeListener {
        fun onCheckedChanged(radioGroup: View, radioButton: View?, isChecked: Boolean, checkedId: Int)
    }

    private val childCheckedChangeListener = object : RadioCheckable.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: View, isChecked: Boolean) {
            // Unchecks are never passed on, so the group listener always receives isChecked true.
            if (protectFromCheckedChange || !isChecked) return
            // The previous button is unchecked first, so the listener hears only the new choice.
            if (checkedId != View.NO_ID && checkedId != buttonView.id) {
                protectFromCheckedChange = true
                (findViewById<View>(checkedId) as? RadioCheckable)?.isChecked = false
                protectFromCheckedChange = false
            }
            checkedId = buttonView.id
            onCheckedChangeListener?.onCheckedChanged(this@RadioGroup, buttonView, true, checkedId)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only buttons present at inflation are tracked; buttons added later never reach the
        // listener.
        addButtons(this)
    }

    private fun addButtons(group: ViewGroup) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is RadioCheckable) {
                child.addOnCheckChangeListener(childCheckedChangeListener)
                // If several buttons are checked in the layout, the last one found becomes
                // checkedId and the others stay checked.
                if (child.isChecked) checkedId = child.id
            } else if (child is ViewGroup) {
                addButtons(child)
            }
        }
    }

    /**
     * Checks the button with this id, which unchecks the one checked before.
     */
    fun check(id: Int) {
        if (id == checkedId) return
        (findViewById<View>(id) as? RadioCheckable)?.isChecked = true
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        onCheckedChangeListener = listener
    }
}
