/*
 * Playback state for each video, keyed by videoId, which matches Videos.id.
 */
package com.zenvito.mplayer.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null videoId lets SQLite assign the key; a set one keeps the link to its video.
 */
@Entity
data class VideoMetaData(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "videoId") val videoId: Long?,
    @ColumnInfo(name = "lastDuration") val lastDuration: Long?,
    @ColumnInfo(name = "isWatched") val isWatched: Boolean,
    @ColumnInfo(name = "currentAudioTrack") val currentAudioTrack: Int?
)
