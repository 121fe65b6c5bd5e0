/*
 * Callbacks for a list of Videos rows: a row tap and a properties action, each given position and
 * item count.
 */
package com.zenvito.mplayer.interfaces

import com.zenvito.mplayer.database.entity.Videos

interface AddedListener {
    fun recyclerTouch(position: Int, videos: Videos, itemCount: Int)
    fun propertiesTouch(position: Int, videos: Videos, itemCount: Int)
}
