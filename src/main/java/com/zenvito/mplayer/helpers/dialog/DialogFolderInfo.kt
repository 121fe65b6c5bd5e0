/*
 * Shows a read-only properties dialog for a folder, filling the shared DialogInfo layout from a
 * list of strings, and closes on OK. The list is positional: index 0 is the name and 1 the
 * location. Index 2 goes in the format view, labelled with the videos string, and 3 is the size.
 */
package com.zenvito.mplayer.helpers.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvito.mplayer.R
import com.zenvito.mplayer.databinding.DialogInfoBinding

/**
 * properties needs at least four entries; with the default empty list, onCreateDialog throws
 * IndexOutOfBoundsException.
 */
class DialogFolderInfo(val properties: List<String> = listOf()) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        closeIfRecreated(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.AlertDialogAnimation
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogInfoBinding.inflate(layoutInflater)

        val builder = MaterialAlertDialogBuilder(requireActivity(), R.style.MaterialDialog)
        builder.apply {
            setCancelable(true)
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            setView(binding.root)

        }

        builder.setTitle(getString(R.string.properties))


        binding.apply {
            n.text = getString(R.string.folder)
            name.text = properties[0]

            location.text = properties[1]

            f.text = getString(R.string.videos)
            format.text = properties[2]

            size.text = properties[3]

            // Date and duration do not apply to a folder, so those views are hidden along with two
            // more.
            da.visibility = View.GONE
            d.visibility = View.GONE
            date.visibility = View.GONE
            duration.visibility = View.GONE

        }


        // Add action buttons
        builder
            .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
            }


        // The OK button only dismisses the dialog, and no listener is involved.
        return builder.create()
    }


}
