/*
 * Callbacks for Videos rows: tap, long press and properties action, each given the row position.
 */
package com.zenvito.mplayer.interfaces

import com.zenvito.mplayer.database.entity.Videos

interface VideoListener {
    fun onTouch(position: Int, videos: Videos)
    fun longTouch(position: Int, videos: Videos)
    fun propertiesTouch(position: Int, videos: Videos)
}
