package com.zenvito.utility

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

object ShareVideo {

    /**
     * Shares the videos through the system chooser. A Uri without a scheme is a plain file path
     * (callers pass Uri.parse(path)); it is turned into a content Uri of this app's FileProvider,
     * authority "<package>.provider", which the receiving app is allowed to read.
     */
    fun shared(context: Context, uris: ArrayList<Uri>) {
        val streams = ArrayList<Uri>()
        for (uri in uris) {
            // A Uri with a scheme, content or file, is passed on unchanged.
            if (uri.scheme == null) {
                // getUriForFile throws IllegalArgumentException for a file outside the provider's
                // configured paths.
                streams.add(FileProvider.getUriForFile(context, context.packageName + ".provider", File(uri.toString())))
            } else {
                streams.add(uri)
            }
        }
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
        intent.type = "video/*"
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams)
        // Lets the chosen app read the content Uris for this share.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, "Share"))
    }
}
