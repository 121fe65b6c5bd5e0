/*
 * Shows a read-only properties dialog for a video, filling the shared DialogInfo layout from six
 * positional values, and closes on OK.
 */
package com.zenvito.mplayer.helpers.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvito.mplayer.R
import com.zenvito.mplayer.databinding.DialogInfoBinding

/**
 * properties holds, in order, the name, location, format, size, duration and date. Entries may be
 * null, and fewer than six make onCreateDialog throw IndexOutOfBoundsException.
 */
class DialogVideoInfo(val properties: List<String?> = listOf()) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        closeIfRecreated(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.AlertDialogAnimation
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogInfoBinding.inflate(LayoutInflater.from(context))
        val builder = MaterialAlertDialogBuilder(requireActivity(), R.style.MaterialDialog)
        builder.apply {
            setCancelable(true)
        }

        builder.setTitle(getString(R.string.properties))
        builder.setView(binding.root)

        // Unlike in DialogFolderInfo, labels and visibility are left as the layout defines them.
        binding.apply {
            name.text = properties[0]
            location.text = properties[1]
            format.text = properties[2]
            size.text = properties[3]
            duration.text = properties[4]
            date.text = properties[5]

        }


        // Add action buttons
        builder
            .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
            }


        // The OK button only dismisses the dialog, and nothing is reported back.
        return builder.create()
    }
}
