/*
 * Callbacks for a two-button dialog, each handed the dialog that raised it.
 */
package com.zenvito.mplayer.interfaces.dialog

import android.app.Dialog

interface SimpleDialogListener {
    fun ok(dialog: Dialog?)
    fun cancel(dialog: Dialog?)
}
