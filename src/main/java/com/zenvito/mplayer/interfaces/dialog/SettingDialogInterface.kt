/*
 * Callbacks from a settings dialog for delete, confirm, cancel and check-box changes; confirm
 * receives the CheckBox itself.
 */
package com.zenvito.mplayer.interfaces.dialog

import android.app.Dialog
import android.widget.CheckBox

interface SettingDialogInterface {
    fun delete(dialog: Dialog?)
    fun settingConfirm(checkBox: CheckBox)
    fun cancel(dialog: Dialog?)
    fun checkBox(checked: Boolean)
}
