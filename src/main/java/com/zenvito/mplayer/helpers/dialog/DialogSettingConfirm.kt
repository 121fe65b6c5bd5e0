/*
 * Asks the user to confirm a delete and offers a checkbox whose state is reported to a
 * SettingDialogInterface listener. The title, message and checkbox label come from a positional
 * list. The Delete and Cancel buttons each pass the fragment's dialog property, read at click
 * time, to the listener, and AlertDialog buttons also dismiss the dialog on their own.
 */
package com.zenvito.mplayer.helpers.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvito.mplayer.R
import com.zenvito.mplayer.databinding.DialogDeleteSettingsBinding
import com.zenvito.mplayer.interfaces.dialog.SettingDialogInterface

/**
 * list needs at least three entries: index 0 is the dialog title, 1 the message text and 2 the
 * checkbox label.
 */
class DialogSettingConfirm(val list: List<String> = listOf(), val listener: SettingDialogInterface? = null): DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        closeIfRecreated(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.AlertDialogAnimation
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogDeleteSettingsBinding.inflate(LayoutInflater.from(context))

        val builder = MaterialAlertDialogBuilder(requireActivity(), R.style.MaterialDialog)
        builder.apply {
            setCancelable(true)
            setView(binding.root)
        }
        builder.setTitle(list[0])

        binding.title.text = list[1]
        binding.checkTitle.text = list[2]

        binding.check.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                listener?.checkBox(true)
            }else{
                listener?.checkBox(false)
            }
        }

        binding.checkTitle.setOnClickListener {
            // Tapping the label does not toggle the box here; instead the listener receives the
            // check view itself.
            listener?.settingConfirm(binding.check)
        }
        // Add action buttons
        builder
            .setPositiveButton(getString(R.string.delete)) { _, _ ->
                listener?.delete(dialog)
            }
            .setNegativeButton(
                getString(R.string.cancel)
            ) { _, _ ->
                listener?.cancel(dialog)
            }

        return builder.create()
    }

}
