/*
 * Stores playback state for each video, keyed by videoId, which matches Videos.id. Callers use
 * exists before insert, update rewrites the position and watched flag, and the LiveData list
 * re-emits after table changes.
 */
package com.zenvito.mplayer.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.zenvito.mplayer.database.entity.VideoMetaData

/*Video metadata query in Database*/
@Dao
interface MetaDao {
    @Query("SELECT EXISTS(SELECT * FROM VideoMetaData WHERE videoId = :id)")
    fun exists(id: Long): Boolean

    @Query("SELECT * FROM VideoMetaData where videoId = :id")
    fun getVideoMetaById(id: Long): List<VideoMetaData>

    @Transaction
    @Query("SELECT * FROM VideoMetaData")
    fun getMetaData(): LiveData<List<VideoMetaData>>

    /**
     * Uses Room's default abort on conflict, so inserting a second row with an existing videoId
     * throws.
     */
    @Insert()
    fun insert(videoMetaData: VideoMetaData)

    @Query("Update VideoMetaData SET lastDuration = :lastduration, isWatched = :value where videoId = :videoId")
    fun update(lastduration: Long, value: Boolean, videoId: Long)


}
