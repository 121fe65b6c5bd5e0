/*
 * Implements HistoryDao over a RoomDatabase for the history table. One insertion adapter and three
 * shared prepared statements are built once in the constructor and reused by the writes, while
 * each read acquires a RoomSQLiteQuery, runs it through DBUtil and maps rows with __historyList.
 * Each write runs inside a transaction that is marked successful only after the statement
 * completes, and each shared statement is released in finally. The blocking methods first assert
 * that no suspending transaction is active. getHistoryList instead returns LiveData that reruns
 * its query when the invalidation tracker reports a change to history.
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

import com.zenvito.mplayer.database.entity.History;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDao_Impl implements HistoryDao {
  // Runs every statement and query, and also provides the transactions and the invalidation
  // tracker.
  private final RoomDatabase __db;

  // Binds and runs the INSERT for one History; it is built once and reused by insert.
  private final EntityInsertionAdapter<History> __insertionAdapterOfHistory;

  // A SharedSQLiteStatement hands out its compiled statement to one holder at a time and compiles
  // another if it is busy, so each acquire must be paired with a release, as every write here does
  // in finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteHistory;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  public HistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistory = new EntityInsertionAdapter<History>(__db) {
      // With INSERT OR ABORT, a constraint violation such as a duplicate key makes the statement
      // throw instead of replacing the row.
      @Override
      public String createQuery() {
        // A primaryKey of 0 becomes NULL through nullif, so SQLite generates the key.
        return "INSERT OR ABORT INTO `history` (`primaryKey`,`path`,`name`,`size`,`duration`,`lastDuration`,`currentAudio`,`date_added`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, History value) {
        stmt.bindLong(1, value.getPrimaryKey());
        if (value.getPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getSize() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSize());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDuration());
        }
        if (value.getLastDuration() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLastDuration());
        }
        if (value.getCurrentAudioTrack() == null) {
          stmt.bindNull(7);
        } else {
          // The Integer audio track is widened to long for bindLong.
          stmt.bindLong(7, value.getCurrentAudioTrack());
        }
        if (value.getAdded() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getAdded());
        }
      }
    };
    this.__preparedStmtOfDeleteItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row with this path, so duplicate rows for one path all go; a path with no
        // rows changes nothing.
        final String _query = "DELETE FROM History WHERE path = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes all rows of the table.
        final String _query = "DELETE FROM History";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The entity's currentAudioTrack is the schema's currentAudio column.
        final String _query = "Update History SET lastDuration = ?, currentAudio = ? where path = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final History history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
      // rolls the transaction back.
      __insertionAdapterOfHistory.insert(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteItem(final String path) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released only after it ends, so no other caller
    // gets this statement while it is in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItem.acquire();
    int _argIndex = 1;
    // A null path binds NULL, and path = NULL is never true in SQL, so nothing is deleted.
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    __db.beginTransaction();
    try {
      // The count of affected rows is discarded, so the caller cannot tell whether anything was
      // deleted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteItem.release(_stmt);
    }
  }

  @Override
  public void deleteHistory() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHistory.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHistory.release(_stmt);
    }
  }

  @Override
  public void update(final long lastduration, final int audio, final String path) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lastduration);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, audio);
    _argIndex = 3;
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
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public boolean exists(final String path) {
    // EXISTS returns one row holding 0 or 1; the else branch below gives false if the cursor has
    // no row.
    final String _sql = "SELECT EXISTS(SELECT * FROM History WHERE path = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null path binds NULL, which matches no row through =, so the result is false.
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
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
      // The cursor is closed before the query is released, on return and on exception alike.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<History> getHistoryByPath(final String path) {
    final String _sql = "SELECT * FROM History where path = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __historyList(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<History>> getHistoryList() {
    // The schema keeps the entity's added field in the date_added column.
    final String _sql = "SELECT * FROM History ORDER BY date_added DESC";
    // Acquired once for the life of the LiveData and released only in the callable's finalize, not
    // after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // @Transaction: the read runs inside a transaction, as Room does for such a query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"history"}, true, new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<History> _result = __historyList(_cursor);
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
        // Hands the shared query object back once the callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public List<History> getAll() {
    // With no ORDER BY, rows come back in whatever order SQLite returns.
    final String _sql = "SELECT * FROM History";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __historyList(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Maps every row of a "SELECT *" cursor on history to a History, reading the schema's column
  // names (currentAudio, date_added) into the entity's fields.
  private List<History> __historyList(final Cursor _cursor) {
    // Column indices are looked up by name once before the loop, so the column order of SELECT *
    // does not matter; a missing column throws.
    final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
    final int _cursorIndexOfLastDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDuration");
    final int _cursorIndexOfCurrentAudioTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "currentAudio");
    final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
    final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
    // The list is presized to the cursor's row count.
    final List<History> _result = new ArrayList<History>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final History _item;
      final String _tmpPath;
      _tmpPath = _cursor.getString(_cursorIndexOfPath);
      final String _tmpName;
      _tmpName = _cursor.getString(_cursorIndexOfName);
      final Long _tmpSize;
      // Numeric columns check isNull first, so a NULL cell maps to null rather than to a number
      // from getLong or getInt; e.g. a row with NULL size yields size null.
      if (_cursor.isNull(_cursorIndexOfSize)) {
        _tmpSize = null;
      } else {
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
      }
      final Long _tmpDuration;
      if (_cursor.isNull(_cursorIndexOfDuration)) {
        _tmpDuration = null;
      } else {
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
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
      final Long _tmpAdded;
      if (_cursor.isNull(_cursorIndexOfAdded)) {
        _tmpAdded = null;
      } else {
        _tmpAdded = _cursor.getLong(_cursorIndexOfAdded);
      }
      // The constructor takes the seven non-key columns, and primaryKey is set afterwards through
      // its setter.
      _item = new History(_tmpPath,_tmpName,_tmpSize,_tmpDuration,_tmpLastDuration,_tmpCurrentAudioTrack,_tmpAdded);
      final int _tmpPrimaryKey;
      // primaryKey is read with getInt without a NULL check.
      _tmpPrimaryKey = _cursor.getInt(_cursorIndexOfPrimaryKey);
      _item.setPrimaryKey(_tmpPrimaryKey);
      _result.add(_item);
    }
    return _result;
  }
}
