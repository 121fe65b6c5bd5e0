package com.zenvito.mplayer.helpers.dialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * A dialog that the fragment manager recreates (rotation, process restore) comes back through the
 * no-argument constructor, without the data and listener it was given, so it closes instead of
 * showing.
 */
internal fun DialogFragment.closeIfRecreated(savedInstanceState: Bundle?) {
    if (savedInstanceState != null) {
        // With showsDialog false no dialog is created or shown; dismiss then removes the fragment.
        showsDialog = false
        dismiss()
    }
}
