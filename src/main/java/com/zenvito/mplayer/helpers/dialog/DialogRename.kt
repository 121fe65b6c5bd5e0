/*
 * Reuses the playlist-creation layout as a rename dialog. The field starts with the current name,
 * and the header, hint and OK label switch to rename strings. Both presses go to the same
 * CreateDialogInterface that DialogCreate uses, so its create callback also handles renames, and
 * nothing here dismisses the dialog.
 */
package com.zenvito.mplayer.helpers.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zenvito.mplayer.R
import com.zenvito.mplayer.databinding.DCreatePlaylistBinding
import com.zenvito.mplayer.interfaces.dialog.CreateDialogInterface

/**
 * The defaults give a no-argument constructor; an instance built that way starts with an empty
 * name and a null listener.
 */
class DialogRename(val name: String = "", val listener: CreateDialogInterface? = null): DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        closeIfRecreated(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.AlertDialogAnimation
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DCreatePlaylistBinding.inflate(LayoutInflater.from(context))
        val builder = AlertDialog.Builder(requireContext(), R.style.AppcompatDialog)
                .apply {
                    setCancelable(true)
                    setView(binding.root)
                }
        val dialog = builder.create()
        // A transparent window background leaves only the layout's own background visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.header.text = getString(R.string.rename_playlist)
        binding.nameEditText.setText(name)
        binding.nameTextInput.hint = getString(R.string.rename)


        binding.ok.text = getString(R.string.rename)


        binding.ok.setOnClickListener {
            // This sends the current field text, which is still name unless the user edited it.
            listener?.create(dialog, binding.nameEditText.text.toString(), binding.nameTextInput)
        }
        binding.cancel.setOnClickListener {
            listener?.cancel(dialog)
        }

        return dialog
    }

}
