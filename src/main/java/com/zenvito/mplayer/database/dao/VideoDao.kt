/*
 * Reads and writes the scanned video library. One-shot lists serve background checks and updates,
 * while the LiveData queries give each sort order or filter a list that Room re-runs and re-emits
 * when the tables change. Played state lives partly in VideoMetaData, joined on Videos.id =
 * videoId, so the played lists show only videos that have a metadata row.
 */
package com.zenvito.mplayer.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.zenvito.mplayer.database.entity.Videos
import com.zenvito.mplayer.database.entity.pojo.Folder
import com.zenvito.mplayer.database.entity.pojo.Path

/*Video query in Database*/
@Dao
interface VideoDao {

    @Insert
    fun insertVideo(videos: Videos)

    /**
     * Keyed on path, so every row sharing that path gets the same position, flags and track.
     */
    @Query("Update Videos SET isWatched = :iswatched, isPlayed = :isPlayed, lastDuration = :lastduration, currentAudioTrack = :track where path = :path")
    fun update(lastduration: Long, iswatched: Boolean, isPlayed: Boolean, track: Int, path: String?)


    @Query("Update Videos SET lastDuration = :lastDuration where id = :id")
    fun updateDuration(lastDuration: Long ,id: Long)

    /**
     * True only when all five columns match, so a file renamed or resized since the last scan
     * reports false; a null name or path never compares equal in SQL and also gives false.
     */
    @Query("SELECT EXISTS(SELECT * FROM Videos WHERE id = :id AND videoName = :name AND path = :path AND duration = :duration AND size = :size)")

    fun exists(id: Long, name: String?, path: String?, duration: Long, size: Long): Boolean

    @Transaction
    @Query("SELECT * FROM Videos ORDER BY videoName ASC")
    fun nameVideo(): LiveData<MutableList<Videos>>

    @Transaction
    @Query("SELECT * FROM Videos ORDER BY size DESC")
    fun sizeVideo(): LiveData<MutableList<Videos>>

    @Transaction
    @Query("SELECT * FROM Videos ORDER BY dateAdded DESC")
    fun dateVideo(): LiveData<MutableList<Videos>>

    @Transaction
    @Query("SELECT * FROM Videos ORDER BY duration DESC")
    fun durationVideo(): LiveData<MutableList<Videos>>

    /**
     * The inner join drops videos that have no VideoMetaData row, even when isPlayed is set.
     */
    @Transaction
    @Query("SELECT * FROM Videos INNER JOIN VideoMetaData ON Videos.id = VideoMetaData.videoId WHERE isPlayed = 1 ORDER BY lastplayed DESC")
    fun playedVideo(): LiveData<MutableList<Videos>>

    @Transaction
    @Query("SELECT DISTINCT * FROM Videos")
    fun folders(): LiveData<MutableList<Folder>>

    @Query("SELECT * FROM Videos where id= :id")
    fun videoById(id: Long): MutableList<Videos>

    @Query("SELECT * FROM Videos WHERE id = :id")
    fun videosById(id: String): MutableList<Videos>

    @Query("SELECT EXISTS(SELECT * FROM Videos WHERE id = :id)")
    fun existsVideo(id: Long): Boolean

    /**
     * Substring match: "Movies" finds both "/sdcard/Movies/a.mp4" and "/sdcard/Movies2/b.mp4", and
     * any % or _ in the argument also acts as a wildcard.
     */
    @Query("SELECT * FROM Videos where path LIKE '%' ||  :path || '%'")
    fun videoByPath(path: String): LiveData<MutableList<Videos>>

    @Query("SELECT * FROM Videos where path LIKE '%' ||  :path || '%'")
    fun videosByPath(path: String): MutableList<Videos>

    @Query("SELECT EXISTS(SELECT * FROM Videos WHERE path = :path)")
    fun isPathExists(path: String?): Boolean

    @Query("SELECT * FROM Videos")
    fun getAllVideo(): MutableList<Videos>

    /**
     * LIKE uses the argument as a pattern exactly as given, so without % wildcards from the caller
     * it behaves as an equality test that ignores ASCII case.
     */
    @Query("SELECT* FROM Videos where videoName LIKE :id")
    fun sortByName(id: String): LiveData<MutableList<Videos>>

    @Query("SELECT* FROM Videos where size LIKE :id")
    fun sortBySize(id: String): LiveData<MutableList<Videos>>

    @Query("SELECT * FROM Videos where dateModified LIKE :id")
    fun sortByDate(id: String): LiveData<MutableList<Videos>>

    @Query("SELECT * FROM Videos where duration LIKE :id")
    fun sortByDuration(id: String): LiveData<MutableList<Videos>>

    /**
     * Room expands a collection parameter into one bound parameter per element, so IN matches
     * each whole path the caller lists.
     */
    @Query("SELECT * FROM video where path IN (:path) order by name asc")
    fun sortByName(path: ArrayList<String>): LiveData<MutableList<Videos>>

    @Query("SELECT * FROM video where path IN (:path) order by added desc")
    fun sortByDate(path: ArrayList<String>): LiveData<MutableList<Videos>>

    @Query("SELECT * FROM video where path IN (:path) order by size desc")
    fun sortBySize(path: ArrayList<String>): LiveData<MutableList<Videos>>

    @Query("SELECT * FROM video where path IN (:path) order by duration desc")
    fun sortByDuration(path: ArrayList<String>): LiveData<MutableList<Videos>>

    @Query("SELECT * FROM video where path IN (:path) order by lastduration desc")
    fun sortByPlayed(path: ArrayList<String>): LiveData<MutableList<Videos>>

    /**
     * Every path in the given folders, each once.
     */
    @Query("SELECT path FROM video where folder IN (:bucket) group by path")
    fun pathByFolder(bucket: ArrayList<String>): MutableList<Path>

    @Query("SELECT * FROM video where folder IN (:id)")
    fun videoByBucket(id: ArrayList<String>): MutableList<Videos>

    @Query("UPDATE Videos SET videoName = :name WHERE id = :id")
    fun updateName(name: String, id: Long)

    /**
     * Fixed at ten rows with the newest dateAdded first; ties have no defined order.
     */
    @Query("SELECT* FROM Videos order by dateAdded DESC limit 10")
    fun addedList(): LiveData<MutableList<Videos>>

    /**
     * HAVING keeps only rows with isPlayed = 1, so the list is empty unless id is "1". GROUP BY
     * gives one row per video even when it has several metadata rows.
     */
    @Query("SELECT * FROM Videos INNER JOIN VideoMetaData ON Videos.id = VideoMetaData.videoId WHERE isPlayed = :id GROUP BY Videos.id HAVING isPlayed = 1 ORDER BY lastPlayed DESC ")
    fun sortByPlayed(id: String?): LiveData<MutableList<Videos>>

    @Query("DELETE FROM Videos WHERE id = :id")
    fun deleteVideo(id: Long)

    @Query("DELETE FROM videos WHERE path =:path")
    fun deleteVideoByPath(path: String)
}
