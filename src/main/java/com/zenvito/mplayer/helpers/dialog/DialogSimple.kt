/*
 * Shows a generic two-button message dialog. All of its text comes from the caller, and its button
 * presses go to a SimpleDialogListener.
 */
package com.zenvito.mplayer.helpers.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvito.mplayer.R
import com.zenvito.mplayer.interfaces.dialog.SimpleDialogListener

/**
 * data is positional: index 0 is the title, 1 the message, 2 the positive label and 3 the negative
 * label. Fewer than four entries make onCreateDialog throw. listener is a var, so it can be set
 * after construction.
 */
class DialogSimple(val data: List<String> = listOf(), var listener: SimpleDialogListener? = null): DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        closeIfRecreated(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.AlertDialogAnimation
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {


        val builder = MaterialAlertDialogBuilder(requireActivity(), R.style.MaterialDialog)
            builder.setCancelable(true)


        builder.setTitle(data[0])
        builder.setMessage(data[1])

        // Each handler passes the fragment's dialog property, read when the button is clicked.
        builder
            .setPositiveButton(
                data[2]
            ) { _, _ ->
                listener?.ok(dialog)
            }
            .setNegativeButton(data[3]) { _, _ ->
                listener?.cancel(dialog)
            }

        return builder.create()

    }

}
