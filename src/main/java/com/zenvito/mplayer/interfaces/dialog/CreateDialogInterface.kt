/*
 * Callbacks from a create dialog: create hands over the dialog, the entered text and the
 * TextInputLayout holding it, while cancel gets only the dialog.
 */
package com.zenvito.mplayer.interfaces.dialog

import androidx.appcompat.app.AlertDialog

import com.google.android.material.textfield.TextInputLayout

interface CreateDialogInterface {
    fun create(dialog: AlertDialog?, text: String?, layout: TextInputLayout?)
    fun cancel(dialog: AlertDialog?)
}
