package com.zenvito.mplayer.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.zenvito.mplayer.database.entity.History

/*History query in Database*/
@Dao
interface HistoryDao {
    /*insert to new History entity*/
    @Insert()
    fun insert(history: History)

    /**
     * Returns true if any History row has this path; path is not unique, so several rows may
     * match.
     */
    @Query("SELECT EXISTS(SELECT * FROM History WHERE path = :path)")
    fun exists(path: String?): Boolean

    /*Delete History entity by path*/
    @Query("DELETE FROM History WHERE path = :path")
    fun deleteItem(path: String?)

    /*Delete all  History entity*/
    @Query("DELETE FROM History")
    fun deleteHistory()


    /**
     * Returns a list because nothing stops the same path being inserted more than once.
     */
    @Query("SELECT * FROM History where path = :path")
    fun getHistoryByPath(path: String): List<History>


    /**
     * Updates every History row sharing this path, not a single entry.
     */
    @Query("Update History SET lastDuration = :lastduration, currentAudioTrack = :audio where path = :path")
    fun update(lastduration: Long, audio: Int, path: String?)

    /*Query To get all History entity using LiveData*/
    @Transaction
    @Query("SELECT * FROM History ORDER BY added DESC")
    fun getHistoryList(): LiveData<List<History>>

    /**
     * Unordered, unlike getHistoryList, which sorts newest added first.
     */
    @Query("SELECT * FROM History")
    fun getAll(): List<History>
}
