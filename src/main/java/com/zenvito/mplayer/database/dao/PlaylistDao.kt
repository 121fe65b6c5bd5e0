/*
 * Keeps playlists as flat rows, one per video entry, where a playlist is every row that shares one
 * playList name. Renaming, deleting and listing act on those groups, while update and delete by
 * path touch the entry in every playlist that holds it.
 */
package com.zenvito.mplayer.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.zenvito.mplayer.database.entity.PlayList
import com.zenvito.mplayer.database.entity.pojo.Playlist

@Dao
interface PlaylistDao {
    @Insert()
    fun insertPlayList(playlist: PlayList)


    /**
     * Refreshes the resume position and audio track of this path in every playlist that contains
     * it.
     */
    @Query("Update PlayList SET lastDuration = :lastDuration, currentAudioTrack = :track where path = :path")
    fun updatePlayList(lastDuration: Long, track: Int, path: String?)

    @Query("SELECT EXISTS(SELECT * FROM PlayList WHERE path = :path)")
    fun isPathExists(path: String?): Boolean

    /**
     * GROUP BY returns one row per playlist name; SQLite fills the other columns from one
     * arbitrary row of each group, so only the name can be relied on.
     */
    @Transaction
    @Query("SELECT * FROM PlayList GROUP BY playList ORDER BY playList ASC")
    fun getPlayListAsc(): LiveData<MutableList<Playlist>>

    @Transaction
    @Query("SELECT * FROM PlayList GROUP BY playList ORDER BY playList DESC")
    fun getPlayListDesc(): LiveData<MutableList<Playlist>>

    @Query("SELECT EXISTS(SELECT * FROM PlayList WHERE playList = :playlist)")
    fun isPlaylistExist(playlist: String?): Boolean

    @Query("SELECT * FROM PlayList WHERE playList = :playlist")
    fun livePlayList(playlist: String?): LiveData<List<PlayList>>

    @Query("SELECT * FROM PlayList WHERE playList = :playList")
    fun getAllPlayList(playList: String): List<PlayList>

    @Query("SELECT * FROM PlayList WHERE playList = :playlist")
    fun getPlayListByPlayList(playlist: String): MutableList<PlayList>

    @Query("SELECT * FROM PlayList WHERE playList = :playlist")
    fun fromPlaylist(playlist: String): List<PlayList>

    @Query("DELETE FROM PlayList WHERE playList = :playlist")
    fun deletePlayListByPlayList(playlist: String)

    @Query("SELECT EXISTS(SELECT * FROM PlayList WHERE playList = :playlist AND path = :path)")
    fun isPathPlayListExists(path: String?, playlist: String?): Boolean

    /**
     * Removes the path from every playlist at once; a playlist whose only entry it was drops out
     * of the grouped lists.
     */
    @Query("DELETE FROM PlayList WHERE path = :path")
    fun deleteItemByPath(path: String)

    /**
     * Removes the path from this one playlist only.
     */
    @Query("DELETE FROM PlayList WHERE playList = :playlist AND path = :path")
    fun deleteItemFromPlayList(playlist: String, path: String)

    @Query("SELECT * FROM PlayList")
    fun allPlayList(): MutableList<PlayList>

    /**
     * Renames by rewriting every row of the playlist; if newValue already names another playlist,
     * the two merge into one.
     */
    @Query("UPDATE PlayList SET playList = :newValue where playList = :playlist")
    fun changePlayListName(newValue: String, playlist: String)


}
