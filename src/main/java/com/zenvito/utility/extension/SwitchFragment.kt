package com.zenvito.utility.extension

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object SwitchFragment {

    /**
     * Replaces whatever fragment the container holds with the given one, under the given tag.
     */
    fun `switch`(fragmentManager: FragmentManager, containerId: Int, fragment: Fragment, tag: String) {
        // commit is asynchronous and throws IllegalStateException once the activity has saved its
        // state.
        fragmentManager.beginTransaction()
            .replace(containerId, fragment, tag)
            .commit()
    }
}
