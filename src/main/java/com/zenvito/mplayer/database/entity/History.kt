/*
 * Played files with their resume position, audio track and the added time that orders the history
 * newest first.
 */
package com.zenvito.mplayer.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class History(
    val path: String?,
    val name: String?,
    val size: Long?,
    val duration: Long?,
    val lastDuration: Long?,
    @ColumnInfo(name = "currentAudioTrack") val currentAudioTrack: Int?,
    @ColumnInfo(name = "added") val added: Long?,
) {
    /**
     * Surrogate key, so one path may have several rows.
     */
    @PrimaryKey(autoGenerate = true)
    var primaryKey: Int = 0
}
