/*
 * Builds an AlertDialog around the inflated playlist-name layout and wires its two buttons to the
 * optional listener. onCreate may dismiss the fragment before anything shows, onCreateDialog then
 * builds the dialog, and onActivityCreated afterwards sets its window animation.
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
import com.zenvito.mplayer.databinding.DPlaylistPlayerBinding
import com.zenvito.mplayer.interfaces.dialog.CreateDialogInterface

/**
 * The player's dialog for naming a new playlist, on the player's own layout; like DialogCreate,
 * the ok and cancel buttons hand the dialog to the listener, which decides whether to dismiss it.
 */
class CreatePlayerDialog(val listener: CreateDialogInterface? = null): DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateDialog, so a recreated instance, whose listener would be null, is
        // dismissed with showsDialog turned off.
        closeIfRecreated(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The ?. calls skip this step when the dialog or its window is null.
        dialog?.window?.attributes?.windowAnimations = R.style.AlertDialogAnimation
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DPlaylistPlayerBinding.inflate(LayoutInflater.from(context))
        val builder = AlertDialog.Builder(requireActivity(), R.style.AppcompatDialog)
                .apply {
                    // The back key can cancel the dialog this way without going through
                    // listener.cancel.
                    setCancelable(true)
                    setView(binding.root)
                }
        val dialog = builder.create()
        // Replaces the window's default background with a transparent one, so only what the
        // inflated layout draws is visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Keeps the keyboard from switching to its full-screen extracted edit mode, which it may
        // do in landscape.
        binding.nameEditText.imeOptions = IME_FLAG_NO_EXTRACT_UI

        binding.ok.setText(R.string.create)
        // Decided once here: a blank field, including one of only spaces such as "  ", dims ok to
        // 0.6. Nothing in this file recomputes it as the text changes.
        if (binding.nameEditText.text.toString().isBlank()){
            binding.ok.alpha = 0.6f
        }else{
            binding.ok.alpha = 1f
        }

        binding.ok.setOnClickListener {
            // The raw text is passed untrimmed, together with nameTextInput for the listener to
            // act on. With no listener, neither button does anything and the dialog stays open.
            listener?.create(dialog, binding.nameEditText.text.toString(), binding.nameTextInput)
        }
        binding.cancel.setOnClickListener {
            listener?.cancel(dialog)
        }

        return dialog
    }

}
