/*
 * Callbacks for PlayList entries: a tap, and a properties action that also gets the row position.
 */
package com.zenvito.mplayer.interfaces

import com.zenvito.mplayer.database.entity.PlayList

interface PlayListDetailListener {
    fun recyclerTouch(playlist: PlayList)
    fun itemProperties(position: Int, playlist: PlayList)
}
