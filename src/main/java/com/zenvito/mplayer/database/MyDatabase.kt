package com.zenvito.mplayer.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zenvito.mplayer.database.dao.HistoryDao
import com.zenvito.mplayer.database.dao.MetaDao
import com.zenvito.mplayer.database.dao.PlaylistDao
import com.zenvito.mplayer.database.dao.VideoDao
import com.zenvito.mplayer.database.entity.History
import com.zenvito.mplayer.database.entity.PlayList
import com.zenvito.mplayer.database.entity.VideoMetaData
import com.zenvito.mplayer.database.entity.Videos

/**
 * Changing any entity needs the version raised; exportSchema is off, so no schema file is written
 * for migrations.
 */
@Database(
    entities = [Videos::class, History::class, PlayList::class, VideoMetaData::class],
    version = 6, exportSchema = false
)
/* App Database class  using Abstract Database  to perform CRUD Operation*/
abstract class MyDatabase : RoomDatabase() {
    /*Used Room Dao instance  as a interface*/
    abstract fun videoDao(): VideoDao
    abstract fun historyDao(): HistoryDao
    abstract fun playlistDao(): PlaylistDao
    abstract fun metaDao(): MetaDao

    companion object {
        private const val DB_NAME = "MRPlayer.db"
        private var instance: MyDatabase? = null

        /*using Room.databaseBuilder function*/
        @Synchronized
        fun getInstance(context: Context): MyDatabase {
            // Synchronized, so two threads cannot build two Room instances; the application
            // context keeps an activity from being held by the singleton.
            if (instance == null) {
                instance = Room.databaseBuilder(
                    context.applicationContext,
                    MyDatabase::class.java, DB_NAME
                ).allowMainThreadQueries()
                    // No earlier schema is kept, so a database stored at another version is
                    // rebuilt empty instead of failing to open: the scan refills the videos, while
                    // its history and playlists are lost.
                    .fallbackToDestructiveMigration()
                    .build()


            }
            return instance!!
        }
    }
}
