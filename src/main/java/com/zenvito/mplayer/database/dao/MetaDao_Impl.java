/*
 * Reads and writes per-video playback state (last position, watched flag and chosen audio track)
 * in SQLite through a RoomDatabase. Inserts go through an EntityInsertionAdapter that binds a
 * VideoMetaData into one reusable INSERT. The update reuses one SharedSQLiteStatement that is
 * acquired and released around each call. Both writes run inside a transaction that commits only
 * if the statement returns without throwing. Reads bind a pooled RoomSQLiteQuery, run it with
 * DBUtil.query and pass the cursor to __metaDataList, which builds one VideoMetaData per row;
 * getMetaData instead returns LiveData that reruns its query whenever the videoMetaData table is
 * invalidated.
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

import com.zenvito.mplayer.database.entity.VideoMetaData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MetaDao_Impl implements MetaDao {
  // The database that every statement and query here runs on; it also supplies the transactions
  // and the invalidation tracker that getMetaData uses.
  private final RoomDatabase __db;

  // Holds the compiled INSERT and binds entity fields into it; it is built once in the constructor
  // and reused by every insert call.
  private final EntityInsertionAdapter<VideoMetaData> __insertionAdapterOfVideoMetaData;

  // Pooled UPDATE statement: acquire() hands one out, and it must go back through release() after
  // use, which update does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  public MetaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoMetaData = new EntityInsertionAdapter<VideoMetaData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a conflicting row, such as an existing videoId, fail with an exception
        // instead of replacing the row, so insert ends its transaction without committing.
        return "INSERT OR ABORT INTO `videoMetaData` (`videoId`,`lastDuration`,`isWatched`,`currentAudio`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoMetaData value) {
        // videoId is a nullable generated key: NULL lets SQLite pick it.
        if (value.getVideoId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getVideoId());
        }
        if (value.getLastDuration() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getLastDuration());
        }
        final int _tmp;
        // SQLite has no boolean type, so isWatched is stored as 1 for true and 0 for false;
        // __metaDataList reads any non-zero value back as true.
        _tmp = value.isWatched() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getCurrentAudioTrack() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCurrentAudioTrack());
        }
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update VideoMetaData SET lastDuration = ?, isWatched = ? where videoId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final VideoMetaData videoMetaData) {
    // Room's guard against running this blocking call from inside a suspending transaction on the
    // same database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoMetaData.insert(videoMetaData);
      // This only marks success; the commit happens in endTransaction, so an exception from insert
      // skips this line and the transaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final long lastduration, final boolean value, final long videoId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    // Parameters follow the SQL's order: lastDuration, isWatched as 1 or 0, then videoId. For
    // example, update(120000, true, 7) sets lastDuration to 120000 and isWatched to 1 on the row
    // with videoId 7; if no row matches, nothing changes and no error is raised.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lastduration);
    _argIndex = 2;
    final int _tmp;
    _tmp = value ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, videoId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release sits in finally after endTransaction, so the statement goes back to the pool
      // even when executeUpdateDelete throws.
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public boolean exists(final long id) {
    // EXISTS yields a single row holding 1 or 0, so only column 0 of the first row is read.
    final String _sql = "SELECT EXISTS(SELECT * FROM VideoMetaData WHERE videoId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        // EXISTS returns one row, so this branch only covers a cursor that yields none; that case
        // counts as not found.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the query object to RoomSQLiteQuery's shared pool; it must not be touched after
      // this.
      _statement.release();
    }
  }

  @Override
  public List<VideoMetaData> getVideoMetaById(final long id) {
    final String _sql = "SELECT * FROM VideoMetaData where videoId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Gives every row whose videoId equals id, or an empty list when none does.
      return __metaDataList(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<VideoMetaData>> getMetaData() {
    final String _sql = "SELECT * FROM VideoMetaData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query is acquired once and reused on every rerun, so it is released only when the
    // Callable is finalized, not after each call. True selects Room's transaction path for the
    // reruns, and call() opens its own transaction so each read sees one consistent state.
    return __db.getInvalidationTracker().createLiveData(new String[]{"videoMetaData"}, true, new Callable<List<VideoMetaData>>() {
      @Override
      public List<VideoMetaData> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<VideoMetaData> _result = __metaDataList(_cursor);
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

  // The entity's currentAudioTrack is read from the schema's currentAudio column.
  private List<VideoMetaData> __metaDataList(final Cursor _cursor) {
    // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow throws if
    // the cursor lacks a column.
    final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
    final int _cursorIndexOfLastDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDuration");
    final int _cursorIndexOfIsWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "isWatched");
    final int _cursorIndexOfCurrentAudioTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "currentAudio");
    // getCount() presizes the list to the cursor's row count.
    final List<VideoMetaData> _result = new ArrayList<VideoMetaData>(_cursor.getCount());
    // Callers pass a fresh cursor positioned before the first row, so moveToNext visits each row
    // exactly once.
    while(_cursor.moveToNext()) {
      final VideoMetaData _item;
      final Long _tmpVideoId;
      // isNull keeps a NULL column as a null Long instead of reading it as a number.
      if (_cursor.isNull(_cursorIndexOfVideoId)) {
        _tmpVideoId = null;
      } else {
        _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
      }
      final Long _tmpLastDuration;
      if (_cursor.isNull(_cursorIndexOfLastDuration)) {
        _tmpLastDuration = null;
      } else {
        _tmpLastDuration = _cursor.getLong(_cursorIndexOfLastDuration);
      }
      final boolean _tmpIsWatched;
      final int _tmp;
      _tmp = _cursor.getInt(_cursorIndexOfIsWatched);
      _tmpIsWatched = _tmp != 0;
      final Integer _tmpCurrentAudioTrack;
      if (_cursor.isNull(_cursorIndexOfCurrentAudioTrack)) {
        _tmpCurrentAudioTrack = null;
      } else {
        _tmpCurrentAudioTrack = _cursor.getInt(_cursorIndexOfCurrentAudioTrack);
      }
      // The fields are passed in the constructor's order: videoId, lastDuration, isWatched, then
      // the audio track.
      _item = new VideoMetaData(_tmpVideoId,_tmpLastDuration,_tmpIsWatched,_tmpCurrentAudioTrack);
      _result.add(_item);
    }
    return _result;
  }
}
