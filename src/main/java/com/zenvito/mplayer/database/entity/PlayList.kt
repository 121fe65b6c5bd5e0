/*
 * One playlist entry: a video's name, path, size and resume state, stored under the playList name
 * that groups it.
 */
package com.zenvito.mplayer.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class PlayList(
    @ColumnInfo(name = "playList") val playList: String?,
    @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "videoName") val videoName: String?,
    @ColumnInfo(name = "path") val path: String?,
    @ColumnInfo(name = "videoDuration") val videoDuration: Long?,
    @ColumnInfo(name = "videoSize") val videoSize: Long?,
    @ColumnInfo(name = "resolution") val resolution: String?,
    @ColumnInfo(name = "dateAdded") val dateAdded: Long?,
    @ColumnInfo(name = "lastDuration") val lastDuration: Long?,
    @ColumnInfo(name = "currentAudioTrack") val currentAudioTrack: Int?
) {
    /**
     * Surrogate key, so one path can sit in several playlists; id is an ordinary column, not the
     * key.
     */
    @PrimaryKey(autoGenerate = true)
    var primaryKey: Int = 0
}
