package com.zenvito.utility.extension

import android.view.View

/**
 * Each helper has a plain form, Views.setGone(view), and an extension form, view.setGone(). The
 * two compile to the same JVM signature, so the extensions carry their own JVM names.
 */
object Views {

    fun setGone(view: View) {
        view.visibility = View.GONE
    }

    fun setVisible(view: View) {
        view.visibility = View.VISIBLE
    }

    /**
     * INVISIBLE hides the view but keeps its space in the layout; GONE, from setGone, frees the
     * space too.
     */
    fun setInVisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    @JvmName("setGoneExtension")
    fun View.setGone() {
        visibility = View.GONE
    }

    @JvmName("setVisibleExtension")
    fun View.setVisible() {
        visibility = View.VISIBLE
    }
}
