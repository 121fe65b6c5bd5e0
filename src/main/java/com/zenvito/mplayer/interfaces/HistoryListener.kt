/*
 * Callbacks for History rows: a row tap and a properties action, each given position and item
 * count.
 */
package com.zenvito.mplayer.interfaces

import com.zenvito.mplayer.database.entity.History

interface HistoryListener {
    fun recyclerTouch(position: Int, history: History, itemCount: Int)
    fun propertiesTouch(position: Int, history: History, itemCount: Int)
}
