/*
 * Room database implementation for the four tables video, videoMetaData, history and playList.
 * createOpenHelper hands RoomOpenHelper a delegate that creates or drops the tables, checks the
 * live schema against the expected columns, and passes create, open and destructive-migration
 * events on to the registered callbacks. createInvalidationTracker lists the same four tables so
 * observers learn when they change, and clearAllTables empties them in one transaction. DAO
 * instances are created lazily on first request and then reused for the life of this database
 * object.
 */
package com.zenvito.mplayer.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zenvito.mplayer.database.dao.HistoryDao;
import com.zenvito.mplayer.database.dao.HistoryDao_Impl;
import com.zenvito.mplayer.database.dao.MetaDao;
import com.zenvito.mplayer.database.dao.MetaDao_Impl;
import com.zenvito.mplayer.database.dao.PlaylistDao;
import com.zenvito.mplayer.database.dao.PlaylistDao_Impl;
import com.zenvito.mplayer.database.dao.VideoDao;
import com.zenvito.mplayer.database.dao.VideoDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class MyDatabase_Impl extends MyDatabase {
    /**
     * Each DAO field is volatile so the unlocked null check in its getter sees a fully constructed
     * instance published by another thread.
     */
    private volatile HistoryDao _historyDao;

    private volatile MetaDao _metaDao;

    private volatile PlaylistDao _playlistDao;

    private volatile VideoDao _videoDao;

    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1. The first string after the delegate is the identity hash that
        // createAllTables writes into room_master_table; on open RoomOpenHelper compares the
        // stored hash with the two strings, and a file whose stored value matches neither is
        // refused.
        SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Each CREATE uses IF NOT EXISTS, so it does not fail on a file that already holds
                // some tables. Column names, types and nullability here must agree exactly with
                // onValidateSchema, or the check fails on the next open.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `video` (`id` INTEGER NOT NULL, `name` TEXT, `folder` TEXT, `path` TEXT, `duration` INTEGER, `size` INTEGER, `resolution` TEXT, `added` INTEGER, `lastduration` INTEGER, `iswatched` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, `current_audio_track` INTEGER, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `videoMetaData` (`videoId` INTEGER, `lastDuration` INTEGER, `isWatched` INTEGER NOT NULL, `currentAudio` INTEGER, PRIMARY KEY(`videoId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT, `name` TEXT, `size` INTEGER, `duration` INTEGER, `lastDuration` INTEGER, `currentAudio` INTEGER, `date_added` INTEGER)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `playList` (`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playList` TEXT, `id` INTEGER NOT NULL, `name` TEXT, `path` TEXT, `duration` INTEGER, `size` INTEGER, `resolution` TEXT, `added` INTEGER, `lastduration` INTEGER, `current_audio_track` INTEGER)");
                // Row 42 is the single row holding the identity hash; INSERT OR REPLACE overwrites
                // it instead of adding a second row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7ee5c4d9ccf77f2f2932dc3858c41e3a')");
            }

            // Callbacks are told of the destructive migration only after all four tables are gone;
            // createAllTables then rebuilds them empty.
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `video`");
                _db.execSQL("DROP TABLE IF EXISTS `videoMetaData`");
                _db.execSQL("DROP TABLE IF EXISTS `history`");
                _db.execSQL("DROP TABLE IF EXISTS `playList`");
                // The null check covers a database with no callback list; the size is read once
                // before looping.
                if (MyDatabase_Impl.this.mCallbacks != null) {
                    int _size = MyDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++)
                        ((RoomDatabase.Callback)MyDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                }
            }

            protected void onCreate(SupportSQLiteDatabase _db) {
                if (MyDatabase_Impl.this.mCallbacks != null) {
                    int _size = MyDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++)
                        ((RoomDatabase.Callback)MyDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                }
            }

            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set and the invalidation tracker initialized before callbacks run,
                // so a callback that queries or observes finds a ready database.
                MyDatabase_Impl.this.mDatabase = _db;
                MyDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (MyDatabase_Impl.this.mCallbacks != null) {
                    int _size = MyDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++)
                        ((RoomDatabase.Callback)MyDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                }
            }

            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes full-text-search sync triggers before migrating; onPostMigrate has
                // nothing to restore, since no table here is FTS.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            public void onPostMigrate(SupportSQLiteDatabase _db) {}

            // Builds the expected TableInfo for each table, reads the actual one from the file and
            // returns at the first mismatch with both descriptions in the message; only when all
            // four match is the result valid. Column arguments are name, SQL type, not-null,
            // primary-key position (0 when not in the key) and default value, followed by one more
            // flag.
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsVideo = new HashMap<>(12);
                // Example: id is INTEGER, not null and position 1 of the primary key, matching
                // `id` INTEGER NOT NULL with PRIMARY KEY(`id`) in createAllTables; a file where id
                // allowed null would fail here.
                _columnsVideo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsVideo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsVideo.put("folder", new TableInfo.Column("folder", "TEXT", false, 0, null, 1));
                _columnsVideo.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
                _columnsVideo.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, 1));
                _columnsVideo.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, 1));
                _columnsVideo.put("resolution", new TableInfo.Column("resolution", "TEXT", false, 0, null, 1));
                _columnsVideo.put("added", new TableInfo.Column("added", "INTEGER", false, 0, null, 1));
                _columnsVideo.put("lastduration", new TableInfo.Column("lastduration", "INTEGER", false, 0, null, 1));
                _columnsVideo.put("iswatched", new TableInfo.Column("iswatched", "INTEGER", true, 0, null, 1));
                _columnsVideo.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, 1));
                _columnsVideo.put("current_audio_track", new TableInfo.Column("current_audio_track", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysVideo = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesVideo = new HashSet<>(0);
                TableInfo _infoVideo = new TableInfo("video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
                TableInfo _existingVideo = TableInfo.read(_db, "video");
                if (!_infoVideo.equals(_existingVideo))
                    return new RoomOpenHelper.ValidationResult(false, "video(com.zenvito.mplayer.database.entity.Videos).\n Expected:\n" + _infoVideo + "\n Found:\n" + _existingVideo);
                HashMap<String, TableInfo.Column> _columnsVideoMetaData = new HashMap<>(4);
                // videoId is primary key position 1 with not-null false, mirroring its CREATE
                // statement, which declares no NOT NULL for it.
                _columnsVideoMetaData.put("videoId", new TableInfo.Column("videoId", "INTEGER", false, 1, null, 1));
                _columnsVideoMetaData.put("lastDuration", new TableInfo.Column("lastDuration", "INTEGER", false, 0, null, 1));
                _columnsVideoMetaData.put("isWatched", new TableInfo.Column("isWatched", "INTEGER", true, 0, null, 1));
                _columnsVideoMetaData.put("currentAudio", new TableInfo.Column("currentAudio", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysVideoMetaData = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesVideoMetaData = new HashSet<>(0);
                TableInfo _infoVideoMetaData = new TableInfo("videoMetaData", _columnsVideoMetaData, _foreignKeysVideoMetaData, _indicesVideoMetaData);
                TableInfo _existingVideoMetaData = TableInfo.read(_db, "videoMetaData");
                if (!_infoVideoMetaData.equals(_existingVideoMetaData))
                    return new RoomOpenHelper.ValidationResult(false, "videoMetaData(com.zenvito.mplayer.database.entity.VideoMetaData).\n Expected:\n" + _infoVideoMetaData + "\n Found:\n" + _existingVideoMetaData);
                HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<>(8);
                // The autoincrement keys of history and playList are declared NOT NULL in SQL, so
                // they are expected not null here.
                _columnsHistory.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, 1));
                _columnsHistory.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
                _columnsHistory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsHistory.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, 1));
                _columnsHistory.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, 1));
                _columnsHistory.put("lastDuration", new TableInfo.Column("lastDuration", "INTEGER", false, 0, null, 1));
                _columnsHistory.put("currentAudio", new TableInfo.Column("currentAudio", "INTEGER", false, 0, null, 1));
                _columnsHistory.put("date_added", new TableInfo.Column("date_added", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesHistory = new HashSet<>(0);
                TableInfo _infoHistory = new TableInfo("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
                TableInfo _existingHistory = TableInfo.read(_db, "history");
                if (!_infoHistory.equals(_existingHistory))
                    return new RoomOpenHelper.ValidationResult(false, "history(com.zenvito.mplayer.database.entity.History).\n Expected:\n" + _infoHistory + "\n Found:\n" + _existingHistory);
                HashMap<String, TableInfo.Column> _columnsPlayList = new HashMap<>(11);
                _columnsPlayList.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, 1));
                _columnsPlayList.put("playList", new TableInfo.Column("playList", "TEXT", false, 0, null, 1));
                // playList keeps its own id apart from primaryKey; it is not null but outside the
                // key and unindexed, so several rows may share one id.
                _columnsPlayList.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                _columnsPlayList.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsPlayList.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
                _columnsPlayList.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, 1));
                _columnsPlayList.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, 1));
                _columnsPlayList.put("resolution", new TableInfo.Column("resolution", "TEXT", false, 0, null, 1));
                _columnsPlayList.put("added", new TableInfo.Column("added", "INTEGER", false, 0, null, 1));
                _columnsPlayList.put("lastduration", new TableInfo.Column("lastduration", "INTEGER", false, 0, null, 1));
                _columnsPlayList.put("current_audio_track", new TableInfo.Column("current_audio_track", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysPlayList = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesPlayList = new HashSet<>(0);
                TableInfo _infoPlayList = new TableInfo("playList", _columnsPlayList, _foreignKeysPlayList, _indicesPlayList);
                TableInfo _existingPlayList = TableInfo.read(_db, "playList");
                if (!_infoPlayList.equals(_existingPlayList))
                    return new RoomOpenHelper.ValidationResult(false, "playList(com.zenvito.mplayer.database.entity.PlayList).\n Expected:\n" + _infoPlayList + "\n Found:\n" + _existingPlayList);
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        },"7ee5c4d9ccf77f2f2932dc3858c41e3a", "a66190766e9e75141eacdeac64ad0048");
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        return (SupportSQLiteOpenHelper)configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /**
     * No shadow tables or views, so both maps are empty; the four names are the tables observers
     * may watch.
     */
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[] { "video", "videoMetaData", "history", "playList" });
    }

    /**
     * Refuses to run on the main thread. The deletes share one transaction, so if any statement
     * throws, none of the four tables is emptied.
     */
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `video`");
            _db.execSQL("DELETE FROM `videoMetaData`");
            _db.execSQL("DELETE FROM `history`");
            _db.execSQL("DELETE FROM `playList`");
            super.setTransactionSuccessful();
        } finally {
            // Runs whether or not the deletes succeeded: the transaction is ended, and rolled back
            // if not marked successful, a full WAL checkpoint is forced, and VACUUM, which SQLite
            // rejects inside a transaction, runs only when no outer transaction is still open.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction())
                _db.execSQL("VACUUM");
        }
    }

    /**
     * Double-checked lazy creation: the fast path returns the cached DAO without locking, and the
     * synchronized block checks again so two threads racing on first use still create one
     * instance. The other three DAO getters follow the same pattern with their own fields.
     */
    public MetaDao metaDao() {
        if (this._metaDao != null)
            return this._metaDao;
        synchronized (this) {
            if (this._metaDao == null)
                this._metaDao = new MetaDao_Impl(this);
            return this._metaDao;
        }
    }

    public HistoryDao historyDao() {
        if (this._historyDao != null)
            return this._historyDao;
        synchronized (this) {
            if (this._historyDao == null)
                this._historyDao = new HistoryDao_Impl(this);
            return this._historyDao;
        }
    }

    public VideoDao videoDao() {
        if (this._videoDao != null)
            return this._videoDao;
        synchronized (this) {
            if (this._videoDao == null)
                this._videoDao = new VideoDao_Impl(this);
            return this._videoDao;
        }
    }

    public PlaylistDao playlistDao() {
        if (this._playlistDao != null)
            return this._playlistDao;
        synchronized (this) {
            if (this._playlistDao == null)
                this._playlistDao = new PlaylistDao_Impl(this);
            return this._playlistDao;
        }
    }
}
