/*
 * Asks for confirmation before clearing the watch history, with a checkbox that also turns off the
 * HISTORY_ADD preference and hides the history group. The checkbox state is tracked in the dialog
 * callback object and read when the delete is confirmed.
 */
package com.zenvito.mplayer.activity.video

import android.app.Dialog
import android.view.View
import android.widget.CheckBox
import com.zenvito.mplayer.R
import com.zenvito.mplayer.activity.MainActivity
import com.zenvito.mplayer.helpers.dialog.DialogSettingConfirm
import com.zenvito.mplayer.interfaces.dialog.SettingDialogInterface
import com.zenvito.resources.preference.MyPref
import com.zenvito.utility.extension.Views

internal class HistoryDeleteClickListener(private val fragment: FolderFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The five strings are passed to DialogSettingConfirm as one list, in the order they are
        // built here.
        val confirm = buildList {
            add(fragment.getString(R.string.delete))
            add(fragment.getString(R.string.his_delete))
            add(fragment.getString(R.string.dont_show_home))
            add(fragment.getString(R.string.delete))
            add(fragment.getString(R.string.cancel))
        }.let { confirm ->
            object : SettingDialogInterface {

                // Mirror of the checkbox, written by both checkBox and settingConfirm; it starts
                // false, so confirming without touching the box only clears the history.
                var isChecked: Boolean = false

                override fun checkBox(isChecked: Boolean) {
                    this.isChecked = isChecked
                }

                // Flips the box and the mirror together so the two never disagree.
                override fun settingConfirm(checkBox: CheckBox) {
                    if (checkBox.isChecked) {
                        checkBox.isChecked = false
                        isChecked = false
                    } else {
                        checkBox.isChecked = true
                        isChecked = true
                    }
                }

                override fun delete(dialog: Dialog?) {
                    if (isChecked) {
                        fragment.db!!.historyDao().deleteHistory()
                        MyPref.set(MyPref.Key.HISTORY_ADD, false)
                        (fragment.activity as MainActivity).recreateFragment(fragment)
                        Views.setGone(fragment.bind.historyGroup)
                    } else
                        fragment.db!!.historyDao().deleteHistory()
                    dialog?.dismiss()
                }

                override fun cancel(dialog: Dialog?) {
                    dialog?.dismiss()
                }
            }.run { DialogSettingConfirm(confirm, this) }
        }
        confirm.show(fragment.requireActivity().supportFragmentManager, "SETTING_CONFIRM")
    }
}
