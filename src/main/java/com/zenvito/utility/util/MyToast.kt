package com.zenvito.utility.util

import android.content.Context
import android.widget.Toast

object MyToast {

    /**
     * duration is a Toast duration: Toast.LENGTH_SHORT (0, the default) or Toast.LENGTH_LONG (1).
     */
    fun show(context: Context, message: String, duration: Int = Toast.LENGTH_SHORT) {
        // Toast needs a Looper on the calling thread, so call this from the main thread.
        Toast.makeText(context, message, duration).show()
    }
}
