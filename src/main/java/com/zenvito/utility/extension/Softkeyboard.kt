package com.zenvito.utility.extension

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.inputmethod.InputMethodManager
import com.zenvito.utility.KeyboardActivity

object Softkeyboard {

    fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Falls back to the decor view when nothing has focus; any view in the window gives the
        // same token.
        val view = activity.currentFocus ?: activity.window.decorView
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The same visible-frame measure as KeyboardActivity: the keyboard counts as open when the
     * visible frame is more than MIN_KEYBOARD_SIZE px shorter than the window's root view.
     */
    fun isKeyboardOpen(activity: Activity): Boolean {
        val rootView = activity.window.decorView.rootView
        val r = Rect()
        rootView.getWindowVisibleDisplayFrame(r)
        // For example a 2000 px root with a 1300 px visible frame gives 700, counted as open if
        // above MIN_KEYBOARD_SIZE.
        val heightDiff = rootView.height - r.height()
        return heightDiff > KeyboardActivity.MIN_KEYBOARD_SIZE
    }

    fun isKeyboardClosed(activity: Activity): Boolean {
        return !isKeyboardOpen(activity)
    }
}
