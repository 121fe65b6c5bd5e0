/*
 * Callbacks from the player's option sheet, shortcut bar, playlist, audio track, subtitle, sleep
 * timer and jump-to-time controls back to the player screen.
 */
package com.zenvito.mplayer.interfaces

import com.zenvito.mplayer.database.entity.Videos

interface PlayerListener {
    fun optionSelect(options: String)
    fun sortCutIconListener(type: String)
    fun playlistListener(position: Int, videos: Videos)
    fun trackChange(id: Int)
    fun selectSubtitle(id: Int)
    fun timerListener(string: String)
    fun jumpTimerListener(string: String)
}
