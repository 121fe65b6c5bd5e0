/*
 * Result holder pairing a nullable playlist name with a nullable count, with no table.
 */
package com.zenvito.mplayer.database.entity.pojo

data class Playlist (
        val playList: String?,
        val count: Int?
)
