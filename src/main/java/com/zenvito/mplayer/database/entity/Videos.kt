/*
 * Room entity for table tbl_video, holding one row of details and playback state per video.
 */
package com.zenvito.mplayer.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate false, each insert must supply its own videoId, and no two rows can share one.
 */
@Entity(tableName = "tbl_video")
data class Videos(
        @PrimaryKey(autoGenerate = false)
        val videoId: Long,
        val videoName: String?,
        val videoBucket: String?,
        val path: String?,
        val videoDuration: Long?,
        val videoSize: Long?,
        val resolution: String?,
        val dateAdded: Long?,
        val lastDuration: Long?,
        val isWatched: Boolean,
        val isNew: Boolean,
        val currentAudioTrack: Int?
)
