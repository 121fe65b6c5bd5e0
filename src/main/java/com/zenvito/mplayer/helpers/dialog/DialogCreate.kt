/*
 * Builds a playlist-name dialog whose OK and cancel presses go to a CreateDialogInterface
 * listener. onCreateDialog inflates the layout and wires the buttons. onActivityCreated runs
 * afterwards and sets the window animation on the dialog already made. Nothing here dismisses the
 * dialog, so closing it is left to the listener.
 */
package com.zenvito.mplayer.helpers.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo.IME_FLAG_NO_EXTRACT_UI
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zenvito.mplayer.R
import com.zenvito.mplayer.databinding.DCreatePlaylistBinding
import com.zenvito.mplayer.interfaces.dialog.CreateDialogInterface

/**
 * Every parameter has a default, so a no-argument constructor exists for when the framework
 * recreates the fragment; an instance built that way has a null listener, and its buttons then do
 * nothing.
 */
class DialogCreate(val listener: CreateDialogInterface? = null): DialogFragment() {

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
        val builder = AlertDialog.Builder(requireActivity(), R.style.AppcompatDialog)
                .apply {
                    setCancelable(true)
                    setView(binding.root)
                }
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        // This assignment replaces any imeOptions set in the layout and keeps the keyboard out of
        // full-screen landscape editing.
        binding.nameEditText.imeOptions = IME_FLAG_NO_EXTRACT_UI


        binding.ok.setText(R.string.create)
        // The text is checked once, before the dialog is shown, so the dimmed OK button reflects
        // only the starting text.
        if (binding.nameEditText.text.toString().isBlank()){
            binding.ok.alpha = 0.6f
        }else{
            binding.ok.alpha = 1f
        }

        binding.ok.setOnClickListener {
            // The raw text, which may be blank, is passed on with the input layout, so the
            // listener has to validate the name.
            listener?.create(dialog, binding.nameEditText.text.toString(), binding.nameTextInput)
        }
        binding.cancel.setOnClickListener {
            listener?.cancel(dialog)
        }

        return dialog
    }

}
