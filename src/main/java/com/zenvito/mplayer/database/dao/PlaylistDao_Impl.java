/*
 * Keeps playlist membership in a single playList table, where each row is one video (id, name,
 * path, duration, size, resolution, date added, playback position and audio track) tagged with the
 * name of its playlist. The DAO identifies a playlist only by that name column. Writes use one
 * EntityInsertionAdapter for inserts and five SharedSQLiteStatement objects for updates, deletes
 * and renames; each is acquired, bound, run in a transaction and released. Reads bind a pooled
 * RoomSQLiteQuery and share three helpers: __exists for the EXISTS checks, __query for one-time
 * lists and __playListRows for turning rows into PlayList. The LiveData methods rerun their query
 * whenever the playList table changes.
 */
package com.zenvito.mplayer.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvito.mplayer.database.entity.PlayList;
import com.zenvito.mplayer.database.entity.pojo.Playlist;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlaylistDao_Impl implements PlaylistDao {
  private final RoomDatabase __db;

  // Binds all eleven columns of a PlayList into one reusable INSERT; it is built once and shared
  // by every insertPlayList call.
  private final EntityInsertionAdapter<PlayList> __insertionAdapterOfPlayList;

  // Each SharedSQLiteStatement field holds one compiled UPDATE or DELETE. Its method acquires it,
  // binds it, runs it in a transaction and releases it in finally.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePlayList;

  // Deletes every row that carries the named playlist, which removes the playlist as a whole.
  private final SharedSQLiteStatement __preparedStmtOfDeletePlayListByPlayList;

  // Removes a video from every playlist it appears in, matched by path alone.
  private final SharedSQLiteStatement __preparedStmtOfDeleteItemByPath;

  // Removes one video from one playlist; both playList and path must match.
  private final SharedSQLiteStatement __preparedStmtOfDeleteItemFromPlayList;

  // Renames a playlist by rewriting the playList column on every row that carries the old name.
  private final SharedSQLiteStatement __preparedStmtOfChangePlayListName;

  public PlaylistDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayList = new EntityInsertionAdapter<PlayList>(__db) {
      @Override
      public String createQuery() {
        // A primaryKey of 0 becomes NULL through nullif, so SQLite generates the key.
        return "INSERT OR ABORT INTO `playList` (`primaryKey`,`playList`,`id`,`name`,`path`,`duration`,`size`,`resolution`,`added`,`lastduration`,`current_audio_track`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayList value) {
        // The primary key is bound as a plain long. The nullif in the SQL turns 0 into NULL, so a
        // new PlayList with key 0 gets a fresh key. Any other value is inserted as given and
        // aborts if that key already exists.
        stmt.bindLong(1, value.getPrimaryKey());
        if (value.getPlayList() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlayList());
        }
        // id is a primitive and is bound without a null check; the nullable fields bind NULL when
        // absent.
        stmt.bindLong(3, value.getId());
        if (value.getVideoName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVideoName());
        }
        if (value.getPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPath());
        }
        if (value.getVideoDuration() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getVideoDuration());
        }
        if (value.getVideoSize() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getVideoSize());
        }
        if (value.getResolution() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getResolution());
        }
        if (value.getDateAdded() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getDateAdded());
        }
        if (value.getLastDuration() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getLastDuration());
        }
        if (value.getCurrentAudioTrack() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getCurrentAudioTrack());
        }
      }
    };
    this.__preparedStmtOfUpdatePlayList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The entity's currentAudioTrack is the schema's current_audio_track column.
        final String _query = "Update PlayList SET lastDuration = ?, current_audio_track = ? where path = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePlayListByPlayList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PlayList WHERE playList = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteItemByPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PlayList WHERE path = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteItemFromPlayList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PlayList WHERE playList = ? AND path = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangePlayListName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE PlayList SET playList = ? where playList = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertPlayList(final PlayList playlist) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlayList.insert(playlist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePlayList(final long lastDuration, final int track, final String path) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePlayList.acquire();
    int _argIndex = 1;
    // track goes into current_audio_track. Every row with this path is updated, so a video in
    // three playlists gets the same position and track in all three.
    _stmt.bindLong(_argIndex, lastDuration);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, track);
    _argIndex = 3;
    // A null path binds NULL, and path = NULL is never true in SQL, so no row changes.
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePlayList.release(_stmt);
    }
  }

  @Override
  public void deletePlayListByPlayList(final String playlist) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePlayListByPlayList.acquire();
    int _argIndex = 1;
    if (playlist == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, playlist);
    }
    __db.beginTransaction();
    try {
      // Deletes all rows of the playlist; a null name matches nothing, because = NULL is never
      // true.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePlayListByPlayList.release(_stmt);
    }
  }

  @Override
  public void deleteItemByPath(final String path) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemByPath.acquire();
    int _argIndex = 1;
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    __db.beginTransaction();
    try {
      // One statement clears the path from every playlist at once; a path found nowhere changes
      // nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteItemByPath.release(_stmt);
    }
  }

  @Override
  public void deleteItemFromPlayList(final String playlist, final String path) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemFromPlayList.acquire();
    int _argIndex = 1;
    if (playlist == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, playlist);
    }
    _argIndex = 2;
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    __db.beginTransaction();
    try {
      // For example, deleteItemFromPlayList("Trip", "/a.mp4") removes only that pair, and the same
      // path stays in any other playlist.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteItemFromPlayList.release(_stmt);
    }
  }

  @Override
  public void changePlayListName(final String newValue, final String playlist) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangePlayListName.acquire();
    // newValue is bound first because the SET placeholder comes before the WHERE one.
    // changePlayListName("B", "A") moves every row of A into B; if B already has rows, the two
    // sets afterwards share the name B.
    int _argIndex = 1;
    if (newValue == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newValue);
    }
    _argIndex = 2;
    if (playlist == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, playlist);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangePlayListName.release(_stmt);
    }
  }

  @Override
  public boolean isPathExists(final String path) {
    final String _sql = "SELECT EXISTS(SELECT * FROM PlayList WHERE path = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    // __exists runs the statement and then releases it, so the statement is handed over here and
    // not used again.
    return __exists(_statement);
  }

  @Override
  public boolean isPlaylistExist(final String playlist) {
    final String _sql = "SELECT EXISTS(SELECT * FROM PlayList WHERE playList = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (playlist == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playlist);
    }
    // A null name binds NULL, which matches no row, so the result is false.
    return __exists(_statement);
  }

  @Override
  public boolean isPathPlayListExists(final String path, final String playlist) {
    // Arguments are bound in the order the SQL names them: playlist first, then path.
    final String _sql = "SELECT EXISTS(SELECT * FROM PlayList WHERE playList = ? AND path = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (playlist == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playlist);
    }
    _argIndex = 2;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    return __exists(_statement);
  }

  @Override
  public LiveData<List<Playlist>> getPlayListAsc() {
    // Sorts ascending by playlist name; each result row is one playlist with the number of items
    // grouped under it.
    return __playlists("SELECT *, COUNT(*) AS count FROM PlayList GROUP BY playList ORDER BY playList ASC");
  }

  @Override
  public LiveData<List<Playlist>> getPlayListDesc() {
    // Uses the same grouping as getPlayListAsc, in descending name order.
    return __playlists("SELECT *, COUNT(*) AS count FROM PlayList GROUP BY playList ORDER BY playList DESC");
  }

  @Override
  public LiveData<List<PlayList>> livePlayList(final String playlist) {
    // The statement is bound once with this name and kept for the LiveData's lifetime; it is
    // released only when the Callable is finalized.
    final RoomSQLiteQuery _statement = __byPlayList(playlist);
    // False means no transaction is requested for the reruns, and call() opens none, unlike
    // __playlists; each rerun is one SELECT mapped by __playListRows.
    return __db.getInvalidationTracker().createLiveData(new String[]{"playList"}, false, new Callable<List<PlayList>>() {
      @Override
      public List<PlayList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __playListRows(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<PlayList> getAllPlayList(final String playList) {
    // getAllPlayList, getPlayListByPlayList and fromPlaylist run the same query and return equal
    // lists for the same name.
    return __query(__byPlayList(playList));
  }

  @Override
  public List<PlayList> getPlayListByPlayList(final String playlist) {
    return __query(__byPlayList(playlist));
  }

  @Override
  public List<PlayList> fromPlaylist(final String playlist) {
    return __query(__byPlayList(playlist));
  }

  @Override
  public List<PlayList> allPlayList() {
    // With no WHERE or ORDER BY, the list holds every item of every playlist in SQLite's row
    // order.
    final String _sql = "SELECT * FROM PlayList";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __query(_statement);
  }

  // "SELECT * FROM PlayList WHERE playList = :playlist", shared by the four queries that run it.
  private RoomSQLiteQuery __byPlayList(final String playlist) {
    // The statement is returned bound but not released, so the caller takes ownership: __query
    // releases it after reading, and livePlayList leaves it to finalize.
    final String _sql = "SELECT * FROM PlayList WHERE playList = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (playlist == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playlist);
    }
    return _statement;
  }

  // Serves the three EXISTS checks. It reads column 0 of the single result row as 1 or 0, then
  // closes the cursor and releases the statement in finally.
  private boolean __exists(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs a bound statement and maps each row through __playListRows; an empty result gives an
  // empty list. The cursor is closed and the statement released afterwards.
  private List<PlayList> __query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __playListRows(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // One row per playlist name with its number of rows. The declared "SELECT * ... GROUP BY
  // playList" has no count column, so COUNT(*) AS count is added to the select list to fill
  // Playlist.count (as VideoDao_Impl.folders() counts its groups).
  private LiveData<List<Playlist>> __playlists(final String _sql) {
    // The statement takes no arguments and is released only when the Callable is finalized,
    // because the LiveData reruns it on every playList change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"playList"}, true, new Callable<List<Playlist>>() {
      @Override
      public List<Playlist> call() throws Exception {
        // Each rerun wraps the read in its own transaction, which commits only after every row is
        // mapped.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Only playList and count are read; the other columns that SELECT * returns for each
            // group are ignored.
            final int _cursorIndexOfPlayList = CursorUtil.getColumnIndexOrThrow(_cursor, "playList");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final List<Playlist> _result = new ArrayList<Playlist>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Playlist _item;
              final String _tmpPlayList;
              // getString returns null for a NULL column, so rows with no playlist name form one
              // group with a null name.
              _tmpPlayList = _cursor.getString(_cursorIndexOfPlayList);
              final Integer _tmpCount;
              // COUNT(*) is never NULL, so this branch only guards the Integer field.
              if (_cursor.isNull(_cursorIndexOfCount)) {
                _tmpCount = null;
              } else {
                _tmpCount = _cursor.getInt(_cursorIndexOfCount);
              }
              _item = new Playlist(_tmpPlayList,_tmpCount);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Maps a "SELECT *" cursor on playList to PlayList rows; the schema's column names (name,
  // duration, size, added, lastduration, current_audio_track) fill the entity's fields.
  private List<PlayList> __playListRows(final Cursor _cursor) {
    // The primary key is looked up with the other columns but set after construction, because the
    // constructor call below passes no key.
    final int _cursorIndexOfPlayList = CursorUtil.getColumnIndexOrThrow(_cursor, "playList");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
    final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
    final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
    final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
    final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
    final int _cursorIndexOfLastDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastduration");
    final int _cursorIndexOfCurrentAudioTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "current_audio_track");
    final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
    final List<PlayList> _result = new ArrayList<PlayList>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final PlayList _item;
      final String _tmpPlayList;
      _tmpPlayList = _cursor.getString(_cursorIndexOfPlayList);
      final long _tmpId;
      // id is read with no null check and comes back as a primitive long.
      _tmpId = _cursor.getLong(_cursorIndexOfId);
      final String _tmpVideoName;
      _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
      final String _tmpPath;
      _tmpPath = _cursor.getString(_cursorIndexOfPath);
      final Long _tmpVideoDuration;
      if (_cursor.isNull(_cursorIndexOfVideoDuration)) {
        _tmpVideoDuration = null;
      } else {
        _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
      }
      final Long _tmpVideoSize;
      if (_cursor.isNull(_cursorIndexOfVideoSize)) {
        _tmpVideoSize = null;
      } else {
        _tmpVideoSize = _cursor.getLong(_cursorIndexOfVideoSize);
      }
      final String _tmpResolution;
      // name, path and resolution use getString, which yields null for a NULL column, so they need
      // no isNull check.
      _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
      final Long _tmpDateAdded;
      if (_cursor.isNull(_cursorIndexOfDateAdded)) {
        _tmpDateAdded = null;
      } else {
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
      }
      final Long _tmpLastDuration;
      if (_cursor.isNull(_cursorIndexOfLastDuration)) {
        _tmpLastDuration = null;
      } else {
        _tmpLastDuration = _cursor.getLong(_cursorIndexOfLastDuration);
      }
      final Integer _tmpCurrentAudioTrack;
      if (_cursor.isNull(_cursorIndexOfCurrentAudioTrack)) {
        _tmpCurrentAudioTrack = null;
      } else {
        _tmpCurrentAudioTrack = _cursor.getInt(_cursorIndexOfCurrentAudioTrack);
      }
      _item = new PlayList(_tmpPlayList,_tmpId,_tmpVideoName,_tmpPath,_tmpVideoDuration,_tmpVideoSize,_tmpResolution,_tmpDateAdded,_tmpLastDuration,_tmpCurrentAudioTrack);
      final int _tmpPrimaryKey;
      _tmpPrimaryKey = _cursor.getInt(_cursorIndexOfPrimaryKey);
      // The key is applied after construction so that later updates or deletes of this row can
      // refer to it.
      _item.setPrimaryKey(_tmpPrimaryKey);
      _result.add(_item);
    }
    return _result;
  }
}
