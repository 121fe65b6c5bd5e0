/*
 * Maps rows of the SQLite `video` table to and from Videos objects through Room's runtime helpers.
 * Writes use statements built once in the constructor and compiled on first use. Each write runs
 * inside its own transaction and hands its statement back in a finally block. Blocking reads take
 * a pooled RoomSQLiteQuery, bind it, turn the cursor into a list or boolean, and release the query
 * before returning. LiveData reads bind their arguments once and give a callable to the database's
 * invalidation tracker, which reruns it after the table changes; their query is released only from
 * the callable's finalize. Folder summaries become Folder objects, path lookups become Path
 * objects, and the other list reads build full Videos rows.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvito.mplayer.database.entity.Videos;
import com.zenvito.mplayer.database.entity.pojo.Folder;
import com.zenvito.mplayer.database.entity.pojo.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements VideoDao over the single `video` table. The five SharedSQLiteStatement fields and the
 * insertion adapter are created once per instance and tied to one database, so an instance is
 * meant to live as long as that database. Read methods do not share state between calls: each call
 * takes its own RoomSQLiteQuery from Room's pool, so reads of different kinds can run side by
 * side.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoDao_Impl implements VideoDao {
  // Every method runs through this database. It supplies transactions, cursor queries through
  // DBUtil, and the invalidation tracker behind the LiveData reads. The constructor passes the
  // same instance to each statement holder and to the adapter, so all of them compile against this
  // database only.
  private final RoomDatabase __db;

  // Writes a whole Videos object as one new row. Its createQuery and bind below fix the column
  // order that the twelve ? placeholders follow, and insertVideo is its only caller here.
  private final EntityInsertionAdapter<Videos> __insertionAdapterOfVideos;

  // Cached compiled DELETE keyed on id. deleteVideo acquires it and releases it on every call, so
  // at most one compiled copy is normally in use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteVideo;

  // Cached compiled DELETE keyed on path, used by deleteVideoByPath. Because it matches on path,
  // one call can remove several rows.
  private final SharedSQLiteStatement __preparedStmtOfDeleteVideoByPath;

  // Cached compiled UPDATE that rewrites four playback columns for every row matching a path.
  // update is its only user.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Cached compiled UPDATE of lastduration alone, keyed on id and used by updateDuration.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDuration;

  // Cached compiled UPDATE of name alone, keyed on id and used by updateName.
  private final SharedSQLiteStatement __preparedStmtOfUpdateName;

  // Only builds the statement holders. No SQL is compiled here: each createQuery is read when its
  // holder is first acquired. Building the holders once lets later calls reuse one compiled
  // statement per write instead of compiling the same text on every call.
  public VideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies the INSERT text and the mapping from a Videos object onto its
    // placeholders. Room's EntityInsertionAdapter handles acquiring and releasing the compiled
    // statement around each insert.
    this.__insertionAdapterOfVideos = new EntityInsertionAdapter<Videos>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a row that breaks a table constraint, such as a repeated key, fail this
        // statement with an exception instead of replacing the stored row. Placeholder n receives
        // column n of the list, so bind must fill indexes 1 to 12 in this order. Reordering the
        // columns here without reordering bind would store values under the wrong names.
        return "INSERT OR ABORT INTO `video` (`id`,`name`,`folder`,`path`,`duration`,`size`,`resolution`,`added`,`lastduration`,`iswatched`,`isNew`,`current_audio_track`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one Videos into the twelve placeholders. Every nullable field is tested before it
      // is bound. Strings could pass through as NULL, but the Long and Integer fields must be
      // checked, because bindLong takes a primitive and unboxing a null would throw
      // NullPointerException instead of storing NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, Videos value) {
        // The id is bound exactly as the caller set it. It is read as a primitive, so there is no
        // NULL branch, and the value stored is whatever the Videos object carries.
        stmt.bindLong(1, value.getVideoId());
        // Name, folder, path and resolution are strings. A null one is stored as SQL NULL, and the
        // readers later return it as a null String.
        if (value.getVideoName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVideoName());
        }
        // Folder goes to column 3. The folder-filtered reads and the folders() summary group and
        // match on this value, so a null here puts the row outside every folder= lookup.
        if (value.getVideoBucket() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVideoBucket());
        }
        // Path goes to column 4. update, deleteVideoByPath, isPathExists and the playlist reads
        // all key on it, so a row stored with a NULL path cannot be reached through any of them.
        if (value.getPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPath());
        }
        // Duration, size, added date and last position are boxed Longs. The null test has to run
        // before bindLong, or unboxing a null would throw instead of storing NULL.
        if (value.getVideoDuration() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getVideoDuration());
        }
        // Size is the value folders() adds up per folder. A NULL here is skipped by SQL sum rather
        // than counted as 0.
        if (value.getVideoSize() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getVideoSize());
        }
        // Resolution is stored as free text exactly as given. No reader parses it, so any string
        // round-trips unchanged.
        if (value.getResolution() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getResolution());
        }
        // The added value is the sort key for addedList, dateVideo, getAllVideo and both
        // sortByDate overloads. A NULL here sends the row to the end of those descending lists.
        if (value.getDateAdded() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDateAdded());
        }
        // lastduration may start as NULL on insert. update and updateDuration later write concrete
        // values, and the played-order lists sort on this column.
        if (value.getLastDuration() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getLastDuration());
        }
        final int _tmp;
        // Flags are stored as the integers 1 and 0. The readers below turn any nonzero value back
        // into true.
        _tmp = value.isWatched() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        // isNew is the flag that folders() adds up per folder, so it has to stay 0 or 1 for that
        // sum to equal the number of flagged videos.
        _tmp_1 = value.isNew() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        // The audio track is a boxed Integer and may be stored as NULL here. update, by contrast,
        // takes an int and so stores a number on every call.
        if (value.getCurrentAudioTrack() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getCurrentAudioTrack());
        }
      }
    };
    // Deletes by id. If no row has that id the statement changes nothing and no error is raised.
    this.__preparedStmtOfDeleteVideo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from video where id=?";
        return _query;
      }
    };
    // Deletes every row whose path equals the bound value, so duplicate rows sharing one path all
    // go at once.
    this.__preparedStmtOfDeleteVideoByPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from video where path=?";
        return _query;
      }
    };
    // Sets four playback columns together on every row with the given path. The placeholder order
    // is lastduration, iswatched, isNew, current_audio_track, then path, which must match the bind
    // indexes in update.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update video set lastduration=?,iswatched=?,isNew=?,current_audio_track=? where path=?";
        return _query;
      }
    };
    // Changes lastduration only, keyed by id, and leaves the flags and audio track untouched.
    this.__preparedStmtOfUpdateDuration = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update video set lastduration=? where id=?";
        return _query;
      }
    };
    // Renames one row by id. The other columns, including path and folder, keep their values.
    this.__preparedStmtOfUpdateName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update video set name=? where id=?";
        return _query;
      }
    };
  }

  // Inserts one row inside a transaction. If the adapter throws, for example on an ABORT conflict,
  // setTransactionSuccessful is skipped and endTransaction rolls the insert back, so no partial
  // row remains; the exception still reaches the caller.
  @Override
  public void insertVideo(final Videos video) {
    // Throws if the calling thread is inside a suspending Room transaction, which blocking DAO
    // calls may not join. The check runs before beginTransaction so a refused call opens nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert takes the adapter's compiled statement, fills it through bind above, executes it
      // and releases the statement itself, so this method has no statement of its own to release.
      __insertionAdapterOfVideos.insert(video);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when setTransactionSuccessful has run. Placing it in finally
      // closes the transaction even when the insert throws.
      __db.endTransaction();
    }
  }

  // Removes the row with this id. The other write methods follow the same steps: acquire the
  // shared statement, bind, run it inside a transaction, then end the transaction and release the
  // statement in finally.
  @Override
  public void deleteVideo(final long id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the compiled statement cached by this holder, compiling it on first use.
    // Each acquire is matched by the release in the finally block below so later calls can take
    // the cached statement again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVideo.acquire();
    int _argIndex = 1;
    // SQLite numbers placeholders from 1, so the first and only argument goes to index 1.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed. The count is dropped, so deleting
      // an absent id looks the same to the caller as a real delete.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release sits after endTransaction in the same finally, so the statement returns to its
      // holder even when the delete throws.
      __preparedStmtOfDeleteVideo.release(_stmt);
    }
  }

  // Removes every row stored under this path in one transaction. Rows for other paths are
  // untouched even when they share a folder.
  @Override
  public void deleteVideoByPath(final String path) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVideoByPath.acquire();
    int _argIndex = 1;
    // A null path is bound as SQL NULL. Because path=NULL is never true in SQL, a null argument
    // deletes nothing rather than deleting rows whose path is NULL.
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
      __preparedStmtOfDeleteVideoByPath.release(_stmt);
    }
  }

  // Writes the playback state for a path: last position, watched flag, new flag and audio track.
  // Every row with that path is updated. If none matches, nothing changes and no row is created,
  // so the row must already exist, for example from insertVideo. Example: update(90000, true,
  // false, 2, p) leaves lastduration 90000, iswatched 1, isNew 0 and current_audio_track 2 on each
  // row whose path is p.
  @Override
  public void update(final long lastDuration, final boolean isWatched, final boolean isNew,
      final int audioTrack, final String path) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    // The indexes follow the placeholder order in the UPDATE text. Reordering either side alone
    // would write values into the wrong columns without any error.
    _stmt.bindLong(_argIndex, lastDuration);
    _argIndex = 2;
    final int _tmp;
    // true becomes 1 and false becomes 0, the same encoding bind uses in insertVideo, so both
    // writers agree with the != 0 test in the readers.
    _tmp = isWatched ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    final int _tmp_1;
    _tmp_1 = isNew ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    _argIndex = 4;
    // audioTrack is a primitive int, so this call never stores NULL in current_audio_track.
    _stmt.bindLong(_argIndex, audioTrack);
    _argIndex = 5;
    // A null path binds NULL and, as in deleteVideoByPath, matches no rows, so the call updates
    // nothing.
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    __db.beginTransaction();
    try {
      // The row count is dropped here as well, so the caller cannot tell whether any row matched
      // the path.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  // Stores a new last position for the row with this id inside its own transaction. Other columns
  // are untouched, and a missing id changes nothing.
  @Override
  public void updateDuration(final long lastDuration, final long videoId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDuration.acquire();
    int _argIndex = 1;
    // lastduration is bound first and the id second, matching the order in 'set lastduration=?
    // where id=?'.
    _stmt.bindLong(_argIndex, lastDuration);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, videoId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDuration.release(_stmt);
    }
  }

  // Renames the row with this id. A null name is stored as NULL rather than rejected, and the
  // name-ordered lists then place that row first, because SQLite sorts NULL before any value in
  // ascending order.
  @Override
  public void updateName(final String name, final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateName.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    // The id goes to index 2, after the name, matching 'set name=? where id=?'.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateName.release(_stmt);
    }
  }

  // Live list of every video, newest added value first. Nothing runs on the calling thread: the
  // query executes inside the callable, which the invalidation tracker runs while the LiveData is
  // observed and again after writes to `video`, each time emitting a newly built list.
  @Override
  public LiveData<List<Videos>> addedList() {
    // SQLite sorts NULL before every value in ascending order, so under desc the rows whose added
    // is NULL come last. Rows with equal added values have no defined order among themselves.
    final String _sql = "select *from video order by added desc";
    // No arguments: the pooled query only carries the SQL text. It is kept for the whole life of
    // the LiveData rather than released at the end of this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells the tracker which table to watch, and false means each recompute is
    // not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"video"}, false, new Callable<List<Videos>>() {
      @Override
      public List<Videos> call() throws Exception {
        // Runs the same bound query on every recompute. false passes the cursor on without copying
        // it, and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run. getColumnIndexOrThrow throws if a
          // column is missing, so a schema without one of these twelve columns fails here instead
          // of reading the wrong data.
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfVideoBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfLastDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastduration");
          final int _cursorIndexOfIsWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "iswatched");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfCurrentAudioTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "current_audio_track");
          // getCount sizes the list to the row count up front, so adding rows never has to grow
          // it.
          final List<Videos> _result = new ArrayList<Videos>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Videos _item;
            final long _tmpVideoId;
            // id is read without a null check because Videos takes it as a primitive long.
            _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
            final String _tmpVideoName;
            // getString returns null for a NULL column, so the text fields need no isNull test.
            _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
            final String _tmpVideoBucket;
            _tmpVideoBucket = _cursor.getString(_cursorIndexOfVideoBucket);
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            final Long _tmpVideoDuration;
            // getLong returns a primitive and cannot report NULL, so isNull is tested first. This
            // keeps an unknown duration as null instead of whatever number the cursor yields for
            // NULL.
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
            final boolean _tmpIsWatched;
            final int _tmp;
            // Any nonzero stored value reads as true: 1 and 2 both give true, and 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfIsWatched);
            _tmpIsWatched = _tmp != 0;
            final boolean _tmpIsNew;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_1 != 0;
            final Integer _tmpCurrentAudioTrack;
            // current_audio_track keeps NULL as a null Integer, so callers can tell a NULL column
            // apart from track 0.
            if (_cursor.isNull(_cursorIndexOfCurrentAudioTrack)) {
              _tmpCurrentAudioTrack = null;
            } else {
              _tmpCurrentAudioTrack = _cursor.getInt(_cursorIndexOfCurrentAudioTrack);
            }
            // Arguments follow the Videos constructor's parameter order, which matches the
            // insert's column list. Swapping two arguments of the same type, such as duration and
            // size, would still compile but would mix up the values.
            _item = new Videos(_tmpVideoId,_tmpVideoName,_tmpVideoBucket,_tmpPath,_tmpVideoDuration,_tmpVideoSize,_tmpResolution,_tmpDateAdded,_tmpLastDuration,_tmpIsWatched,_tmpIsNew,_tmpCurrentAudioTrack);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement stays bound because the tracker may call
          // this callable again after the next write.
          _cursor.close();
        }
      }

      // The pooled query is returned from finalize, when the callable itself is garbage collected,
      // because no single run knows it is the last one.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live per-folder summary of the `video` table, recomputed on the same invalidation signal as
  // the video lists.
  @Override
  public LiveData<List<Folder>> folders() {
    // Produces one row per distinct folder value: total size, the sum of the isNew flags, and the
    // row count. Example: a folder with sizes 10, 20 and NULL and flags 1, 0, 1 gives
    // sizeOfAllVideo 30, isNewTag 2, count 3. The cast leaves 0 and 1 as integers, so the sum
    // counts flagged rows. Rows whose folder is NULL form one group of their own.
    final String _sql = "select folder,sum(size) as sizeOfAllVideo,sum(cast (isNew as unsigned)) as isNewTag,count(*) as count from video group by folder";
    // The query has no ORDER BY, so the order of folders in each emitted list is whatever SQLite
    // returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"video"}, false, new Callable<List<Folder>>() {
      @Override
      public List<Folder> call() throws Exception {
        // Each recompute reruns the grouped query from scratch, so the totals reflect every
        // insert, update and delete made since the previous run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The lookups use the aliases from the SELECT (sizeOfAllVideo, isNewTag, count), so
          // renaming an alias in the SQL without renaming it here makes this step throw.
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
          final int _cursorIndexOfSizeOfAllVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeOfAllVideo");
          // isNewTag is read as a plain int, so Folder receives a count, not a flag.
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewTag");
          final int _cursorIndexOfFolderCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final List<Folder> _result = new ArrayList<Folder>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Folder _item;
            final String _tmpFolderName;
            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            final Long _tmpSizeOfAllVideo;
            // sum over a group whose sizes are all NULL is NULL in SQL, and it reaches Folder as a
            // null Long rather than 0.
            if (_cursor.isNull(_cursorIndexOfSizeOfAllVideo)) {
              _tmpSizeOfAllVideo = null;
            } else {
              _tmpSizeOfAllVideo = _cursor.getLong(_cursorIndexOfSizeOfAllVideo);
            }
            final int _tmpIsNew;
            _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew);
            final Integer _tmpFolderCount;
            // count(*) counts rows, so every group yields at least 1 and this null branch is not
            // taken for grouped rows.
            if (_cursor.isNull(_cursorIndexOfFolderCount)) {
              _tmpFolderCount = null;
            } else {
              _tmpFolderCount = _cursor.getInt(_cursorIndexOfFolderCount);
            }
            // Folder takes the name, total size, new count and row count in that order.
            _item = new Folder(_tmpFolderName,_tmpSizeOfAllVideo,_tmpIsNew,_tmpFolderCount);
            _result.add(_item);
          }
          return _result;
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

  // Blocking lookup of the distinct paths stored under any of the given folders. The SQL is built
  // per call because the number of placeholders depends on the list size. The list must not be
  // null, since size() and iteration are called on it.
  @Override
  public List<Path> pathByFolder(final ArrayList<String> folder) {
    // The builder comes from Room's helper, and the text assembled here is used once and
    // discarded.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select path from video where folder in (");
    final int _inputSize = folder.size();
    // appendPlaceholders writes one ? per element, separated by commas. For three folders the text
    // becomes 'select path from video where folder in (?,?,?) group by path'.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // group by path collapses repeated paths, so each path appears once even when several rows
    // share it.
    _stringBuilder.append(") group by path");
    final String _sql = _stringBuilder.toString();
    // One argument per list element. The leading 0 is the count of fixed arguments, and this query
    // has none.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows list iteration order from index 1, so element i fills placeholder i+1. A
    // null element binds NULL, which folder in (...) never matches.
    for (String _item : folder) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The check runs after binding, because binding only fills the in-memory query, and before any
    // database work.
    __db.assertNotSuspendingTransaction();
    // The query runs once on the calling thread, which blocks until the whole cursor is available.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final List<Path> _result = new ArrayList<Path>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Path _item_1;
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        // Each row becomes a Path wrapping one path string. A group formed by NULL paths arrives
        // as a Path holding a null String.
        _item_1 = new Path(_tmpPath);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // This query runs only once, so it goes back to the pool right after the cursor closes and
      // must not be used afterwards.
      _statement.release();
    }
  }

  // Blocking read of full rows for every video whose folder is in the given list. There is no
  // ORDER BY, so the row order is whatever SQLite returns. Like pathByFolder, it builds its SQL
  // per call from the list size and needs a non-null list.
  @Override
  public List<Videos> videoByBucket(final ArrayList<String> bucket) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    // '*' and 'from' are joined without a space. SQLite ends a token at '*', so 'select *from
    // video' parses normally.
    _stringBuilder.append("from video where folder in(");
    final int _inputSize = bucket.size();
    // For bucket ['a','b'] this gives 'select *from video where folder in(?,?)', and the loop
    // below binds 'a' to index 1 and 'b' to index 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A folder listed twice is bound twice, but each matching row still appears once, because IN
    // tests membership rather than joining.
    for (String _item : bucket) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Like the other blocking reads, this refuses to run inside a suspending transaction. The
    // check follows binding because binding touches only memory.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column indexes are resolved once per call, before the loop, so the work per row is
      // only the typed reads.
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVideoBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfLastDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastduration");
      final int _cursorIndexOfIsWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "iswatched");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfCurrentAudioTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "current_audio_track");
      final List<Videos> _result = new ArrayList<Videos>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Videos _item_1;
        final long _tmpVideoId;
        // From here the row mapping is the same as in addedList's callable: primitive id, nullable
        // strings, isNull-checked Longs, flags decoded with != 0.
        _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
        final String _tmpVideoName;
        _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
        final String _tmpVideoBucket;
        _tmpVideoBucket = _cursor.getString(_cursorIndexOfVideoBucket);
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
        final boolean _tmpIsWatched;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsWatched);
        _tmpIsWatched = _tmp != 0;
        final boolean _tmpIsNew;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_1 != 0;
        final Integer _tmpCurrentAudioTrack;
        if (_cursor.isNull(_cursorIndexOfCurrentAudioTrack)) {
          _tmpCurrentAudioTrack = null;
        } else {
          _tmpCurrentAudioTrack = _cursor.getInt(_cursorIndexOfCurrentAudioTrack);
        }
        // Each Videos is built from the current row before moveToNext advances, since the cursor
        // values belong to the row it is on.
        _item_1 = new Videos(_tmpVideoId,_tmpVideoName,_tmpVideoBucket,_tmpPath,_tmpVideoDuration,_tmpVideoSize,_tmpResolution,_tmpDateAdded,_tmpLastDuration,_tmpIsWatched,_tmpIsNew,_tmpCurrentAudioTrack);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally, after the cursor closes, so the pooled query is returned even when
      // mapping a row throws.
      _statement.release();
    }
  }

  // Reports whether one row matches all five values at once: id, name, path, duration and size. A
  // row that differs in any one of them, for instance the same id with a new size, gives false. A
  // null name or path binds NULL, and since =NULL never matches, the result is then false even if
  // such a row exists.
  @Override
  public boolean exists(final long id, final String name, final String path, final long duration,
      final long size) {
    // The outer select exists(...) returns a single row holding 1 or 0, so only column 0 of the
    // first row is read.
    final String _sql = "select exists(select *from video where id=? and name=? and path=? and duration=? and size=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    // name and path take the NULL branch when null. As noted above, that makes the whole check
    // come out false.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 3;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    _argIndex = 4;
    // duration and size are compared as integers. A row whose duration or size is NULL never
    // matches, whatever values are passed.
    _statement.bindLong(_argIndex, duration);
    _argIndex = 5;
    _statement.bindLong(_argIndex, size);
    // The check follows the five binds and comes before the query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // moveToFirst is expected to find the single exists row. The false branch only covers an
      // empty cursor and then answers false.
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
      // The query is used once, so it returns to the pool here together with the cursor.
      _statement.release();
    }
  }

  // True when any row has this id, whatever its other columns hold. It uses the same single-row
  // exists pattern as exists, with one argument instead of five.
  @Override
  public boolean existsVideo(final long id) {
    // Unlike exists, only the id is compared, so a row whose name, path or size has changed still
    // counts.
    final String _sql = "select exists (select *from video where id=?)";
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
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking read of every row whose folder equals the argument, with no ORDER BY. A null argument
  // returns an empty list because folder=NULL matches nothing.
  @Override
  public List<Videos> videosById(final String folder) {
    // The single ? is the folder value. Rows in other folders are never read, so the list size
    // equals the number of rows in that folder.
    final String _sql = "select *from video where folder=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null folder binds NULL and yields an empty list rather than the rows whose folder is NULL.
    if (folder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folder);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVideoBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfLastDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastduration");
      final int _cursorIndexOfIsWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "iswatched");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfCurrentAudioTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "current_audio_track");
      // The capacity is the folder's row count, and an empty cursor gives an empty list, never
      // null.
      final List<Videos> _result = new ArrayList<Videos>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Videos _item;
        final long _tmpVideoId;
        _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
        final String _tmpVideoName;
        _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
        final String _tmpVideoBucket;
        _tmpVideoBucket = _cursor.getString(_cursorIndexOfVideoBucket);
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
        final boolean _tmpIsWatched;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsWatched);
        _tmpIsWatched = _tmp != 0;
        final boolean _tmpIsNew;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_1 != 0;
        final Integer _tmpCurrentAudioTrack;
        if (_cursor.isNull(_cursorIndexOfCurrentAudioTrack)) {
          _tmpCurrentAudioTrack = null;
        } else {
          _tmpCurrentAudioTrack = _cursor.getInt(_cursorIndexOfCurrentAudioTrack);
        }
        _item = new Videos(_tmpVideoId,_tmpVideoName,_tmpVideoBucket,_tmpPath,_tmpVideoDuration,_tmpVideoSize,_tmpResolution,_tmpDateAdded,_tmpLastDuration,_tmpIsWatched,_tmpIsNew,_tmpCurrentAudioTrack);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally, because this one-shot query is not reused after the method returns.
      _statement.release();
    }
  }

  // Live list of the rows stored under one path. The path is bound once here, before the LiveData
  // exists, so every recompute reruns the query for that same path; observing another path needs a
  // new call.
  @Override
  public LiveData<List<Videos>> videoByPath(final String path) {
    // The text matches videosByPath; only the delivery differs, through LiveData here and as a
    // direct return there.
    final String _sql = "select *from video where path=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null path binds NULL, so the LiveData keeps emitting empty lists however the table
    // changes.
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    // The tracker watches the whole `video` table, so writes to any row, not only rows with this
    // path, trigger a rerun and a new emission.
    return __db.getInvalidationTracker().createLiveData(new String[]{"video"}, false, new Callable<List<Videos>>() {
      @Override
      public List<Videos> call() throws Exception {
        // Each run reuses the statement bound above, so the path argument cannot drift between
        // emissions.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfVideoBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfLastDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastduration");
          final int _cursorIndexOfIsWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "iswatched");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfCurrentAudioTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "current_audio_track");
          final List<Videos> _result = new ArrayList<Videos>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Videos _item;
            final long _tmpVideoId;
            _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
            final String _tmpVideoName;
            _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
            final String _tmpVideoBucket;
            _tmpVideoBucket = _cursor.getString(_cursorIndexOfVideoBucket);
            final String _tmpPath;
            // The path read back equals the bound argument for every row here, because the WHERE
            // clause matches on exactly that value.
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
            final boolean _tmpIsWatched;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsWatched);
            _tmpIsWatched = _tmp != 0;
            final boolean _tmpIsNew;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_1 != 0;
            final Integer _tmpCurrentAudioTrack;
            if (_cursor.isNull(_cursorIndexOfCurrentAudioTrack)) {
              _tmpCurrentAudioTrack = null;
            } else {
              _tmpCurrentAudioTrack = _cursor.getInt(_cursorIndexOfCurrentAudioTrack);
            }
            _item = new Videos(_tmpVideoId,_tmpVideoName,_tmpVideoBucket,_tmpPath,_tmpVideoDuration,_tmpVideoSize,_tmpResolution,_tmpDateAdded,_tmpLastDuration,_tmpIsWatched,_tmpIsNew,_tmpCurrentAudioTrack);
            _result.add(_item);
          }
          return _result;
        } finally {
          // As in the other live reads, only the cursor is closed per run, and the bound statement
          // stays for the next recompute.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing here ends the query's use for this LiveData; until the callable is collected
        // the query stays out of the pool.
        _statement.release();
      }
    });
  }

  // Blocking counterpart of videoByPath: the same SQL, run once on the calling thread with the
  // list returned directly, empty when the path is unknown or null.
  @Override
  public List<Videos> videosByPath(final String path) {
    // Identical text to videoByPath, so both see the same rows for one path.
    final String _sql = "select *from video where path=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    // The check comes before the cursor is opened, so a refused call performs no read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVideoBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfLastDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastduration");
      final int _cursorIndexOfIsWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "iswatched");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfCurrentAudioTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "current_audio_track");
      final List<Videos> _result = new ArrayList<Videos>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Videos _item;
        final long _tmpVideoId;
        _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
        final String _tmpVideoName;
        _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
        final String _tmpVideoBucket;
        _tmpVideoBucket = _cursor.getString(_cursorIndexOfVideoBucket);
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
        final boolean _tmpIsWatched;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsWatched);
        _tmpIsWatched = _tmp != 0;
        final boolean _tmpIsNew;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_1 != 0;
        final Integer _tmpCurrentAudioTrack;
        if (_cursor.isNull(_cursorIndexOfCurrentAudioTrack)) {
          _tmpCurrentAudioTrack = null;
        } else {
          _tmpCurrentAudioTrack = _cursor.getInt(_cursorIndexOfCurrentAudioTrack);
        }
        _item = new Videos(_tmpVideoId,_tmpVideoName,_tmpVideoBucket,_tmpPath,_tmpVideoDuration,_tmpVideoSize,_tmpResolution,_tmpDateAdded,_tmpLastDuration,_tmpIsWatched,_tmpIsNew,_tmpCurrentAudioTrack);
        _result.add(_item);
      }
      // The list is complete when returned. Later writes do not change it, unlike the LiveData
      // from videoByPath.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking read of the rows with this id, returned as a list. It is empty when no row has the
  // id.
  @Override
  public List<Videos> videoById(final long id) {
    // The filter is on id alone, so the list holds every row with that id.
    final String _sql = "select *from video where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is primitive, so there is no null branch and any long, including 0 or a negative
    // value, is passed through as is.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVideoBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfLastDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastduration");
      final int _cursorIndexOfIsWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "iswatched");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfCurrentAudioTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "current_audio_track");
      final List<Videos> _result = new ArrayList<Videos>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Videos _item;
        final long _tmpVideoId;
        _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
        final String _tmpVideoName;
        _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
        final String _tmpVideoBucket;
        _tmpVideoBucket = _cursor.getString(_cursorIndexOfVideoBucket);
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
        final boolean _tmpIsWatched;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsWatched);
        _tmpIsWatched = _tmp != 0;
        final boolean _tmpIsNew;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_1 != 0;
        final Integer _tmpCurrentAudioTrack;
        if (_cursor.isNull(_cursorIndexOfCurrentAudioTrack)) {
          _tmpCurrentAudioTrack = null;
        } else {
          _tmpCurrentAudioTrack = _cursor.getInt(_cursorIndexOfCurrentAudioTrack);
        }
        _item = new Videos(_tmpVideoId,_tmpVideoName,_tmpVideoBucket,_tmpPath,_tmpVideoDuration,_tmpVideoSize,_tmpResolution,_tmpDateAdded,_tmpLastDuration,_tmpIsWatched,_tmpIsNew,_tmpCurrentAudioTrack);
        _result.add(_item);
      }
      // The caller receives the list even when it is empty, which is how an unknown id shows up.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Live list of every video sorted by name, recomputed after each write to `video`.
  @Override
  public LiveData<List<Videos>> nameVideo() {
    // Ascending order puts NULL names first. Text is compared with the column's collation, BINARY
    // unless the table declares another, and BINARY sorts every uppercase ASCII letter before any
    // lowercase one, so 'Zoo' precedes 'apple'.
    final String _sql = "select *from video order by name asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Like the other live reads, the query has no arguments to rebind, so each recompute runs the
    // identical statement.
    return __db.getInvalidationTracker().createLiveData(new String[]{"video"}, false, new Callable<List<Videos>>() {
      @Override
      public List<Videos> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfVideoBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfLastDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastduration");
          final int _cursorIndexOfIsWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "iswatched");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfCurrentAudioTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "current_audio_track");
          final List<Videos> _result = new ArrayList<Videos>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Videos _item;
            final long _tmpVideoId;
            _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
            final String _tmpVideoName;
            // name is the sort key here. A null value read at this point belongs to one of the
            // rows at the head of the list.
            _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
            final String _tmpVideoBucket;
            _tmpVideoBucket = _cursor.getString(_cursorIndexOfVideoBucket);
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
            final boolean _tmpIsWatched;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsWatched);
            _tmpIsWatched = _tmp != 0;
            final boolean _tmpIsNew;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_1 != 0;
            final Integer _tmpCurrentAudioTrack;
            if (_cursor.isNull(_cursorIndexOfCurrentAudioTrack)) {
              _tmpCurrentAudioTrack = null;
            } else {
              _tmpCurrentAudioTrack = _cursor.getInt(_cursorIndexOfCurrentAudioTrack);
            }
            _item = new Videos(_tmpVideoId,_tmpVideoName,_tmpVideoBucket,_tmpPath,_tmpVideoDuration,_tmpVideoSize,_tmpResolution,_tmpDateAdded,_tmpLastDuration,_tmpIsWatched,_tmpIsNew,_tmpCurrentAudioTrack);
            _result.add(_item);
          }
          // A new list object is built and returned on every run, so earlier emissions are never
          // changed in place.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the zero-argument query to the pool once the callable is collected.
        _statement.release();
      }
    });
  }

  // Live list of all videos ordered by lastduration, highest first.
  @Override
  public LiveData<List<Videos>> playedVideo() {
    // Under desc, rows with NULL lastduration sort after every stored value. Example: values 5000,
    // NULL and 120000 come out as 120000, 5000, NULL.
    final String _sql = "select *from video order by lastduration desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // updateDuration and update both write lastduration, so either one reorders this list on the
    // next emission.
    return __db.getInvalidationTracker().createLiveData(new String[]{"video"}, false, new Callable<List<Videos>>() {
      @Override
      public List<Videos> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfVideoBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfLastDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastduration");
          final int _cursorIndexOfIsWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "iswatched");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfCurrentAudioTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "current_audio_track");
          final List<Videos> _result = new ArrayList<Videos>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Videos _item;
            final long _tmpVideoId;
            _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
            final String _tmpVideoName;
            _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
            final String _tmpVideoBucket;
            _tmpVideoBucket = _cursor.getString(_cursorIndexOfVideoBucket);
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
            _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
            final Long _tmpDateAdded;
            if (_cursor.isNull(_cursorIndexOfDateAdded)) {
              _tmpDateAdded = null;
            } else {
              _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            }
            final Long _tmpLastDuration;
            // lastduration is the sort key. A null read here belongs to one of the trailing rows.
            if (_cursor.isNull(_cursorIndexOfLastDuration)) {
              _tmpLastDuration = null;
            } else {
              _tmpLastDuration = _cursor.getLong(_cursorIndexOfLastDuration);
            }
            final boolean _tmpIsWatched;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsWatched);
            _tmpIsWatched = _tmp != 0;
            final boolean _tmpIsNew;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_1 != 0;
            final Integer _tmpCurrentAudioTrack;
            if (_cursor.isNull(_cursorIndexOfCurrentAudioTrack)) {
              _tmpCurrentAudioTrack = null;
            } else {
              _tmpCurrentAudioTrack = _cursor.getInt(_cursorIndexOfCurrentAudioTrack);
            }
            _item = new Videos(_tmpVideoId,_tmpVideoName,_tmpVideoBucket,_tmpPath,_tmpVideoDuration,_tmpVideoSize,_tmpResolution,_tmpDateAdded,_tmpLastDuration,_tmpIsWatched,_tmpIsNew,_tmpCurrentAudioTrack);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, including runs that throw while mapping.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same finalize release as the other live reads, for this query's pooled object.
        _statement.release();
      }
    });
  }

  // Live list built from the same SQL as addedList: every video, newest added value first. The two
  // return separate LiveData objects, each with its own pooled query and its own tracker
  // registration.
  @Override
  public LiveData<List<Videos>> dateVideo() {
    // Equal added values keep no defined order, so two rows with the same value may swap between
    // emissions.
    final String _sql = "select *from video order by added desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Registered on `video` only. Any change to that table, including renames through updateName,
    // recomputes this list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"video"}, false, new Callable<List<Videos>>() {
      @Override
      public List<Videos> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfVideoBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfLastDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastduration");
          final int _cursorIndexOfIsWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "iswatched");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfCurrentAudioTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "current_audio_track");
          final List<Videos> _result = new ArrayList<Videos>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Videos _item;
            final long _tmpVideoId;
            _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
            final String _tmpVideoName;
            _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
            final String _tmpVideoBucket;
            _tmpVideoBucket = _cursor.getString(_cursorIndexOfVideoBucket);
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
            _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
            final Long _tmpDateAdded;
            // added is the sort key. A null read here belongs to one of the rows at the end.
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
            final boolean _tmpIsWatched;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsWatched);
            _tmpIsWatched = _tmp != 0;
            final boolean _tmpIsNew;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_1 != 0;
            final Integer _tmpCurrentAudioTrack;
            if (_cursor.isNull(_cursorIndexOfCurrentAudioTrack)) {
              _tmpCurrentAudioTrack = null;
            } else {
              _tmpCurrentAudioTrack = _cursor.getInt(_cursorIndexOfCurrentAudioTrack);
            }
            _item = new Videos(_tmpVideoId,_tmpVideoName,_tmpVideoBucket,_tmpPath,_tmpVideoDuration,_tmpVideoSize,_tmpResolution,_tmpDateAdded,_tmpLastDuration,_tmpIsWatched,_tmpIsNew,_tmpCurrentAudioTrack);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returned to the pool only when this callable is collected.
        _statement.release();
      }
    });
  }

  // Live list of all videos, longest duration first. Rows whose duration is NULL come last.
  @Override
  public LiveData<List<Videos>> durationVideo() {
    // Example: durations 3000, 7000 and NULL come out as 7000, 3000, NULL.
    final String _sql = "select *from video order by duration desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"video"}, false, new Callable<List<Videos>>() {
      @Override
      public List<Videos> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfVideoBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfLastDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastduration");
          final int _cursorIndexOfIsWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "iswatched");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfCurrentAudioTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "current_audio_track");
          final List<Videos> _result = new ArrayList<Videos>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Videos _item;
            final long _tmpVideoId;
            _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
            final String _tmpVideoName;
            _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
            final String _tmpVideoBucket;
            _tmpVideoBucket = _cursor.getString(_cursorIndexOfVideoBucket);
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            final Long _tmpVideoDuration;
            // duration is the sort key. The isNull test here is what tells the trailing NULL rows
            // apart from a duration of 0.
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
            final boolean _tmpIsWatched;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsWatched);
            _tmpIsWatched = _tmp != 0;
            final boolean _tmpIsNew;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_1 != 0;
            final Integer _tmpCurrentAudioTrack;
            if (_cursor.isNull(_cursorIndexOfCurrentAudioTrack)) {
              _tmpCurrentAudioTrack = null;
            } else {
              _tmpCurrentAudioTrack = _cursor.getInt(_cursorIndexOfCurrentAudioTrack);
            }
            _item = new Videos(_tmpVideoId,_tmpVideoName,_tmpVideoBucket,_tmpPath,_tmpVideoDuration,_tmpVideoSize,_tmpResolution,_tmpDateAdded,_tmpLastDuration,_tmpIsWatched,_tmpIsNew,_tmpCurrentAudioTrack);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same deferred release as the other live reads.
        _statement.release();
      }
    });
  }

  // Live list of all videos, largest size first, with NULL sizes last.
  @Override
  public LiveData<List<Videos>> sizeVideo() {
    // Sizes are bound with bindLong on insert, so they compare as numbers: 2000000000 comes before
    // 999, unlike a text comparison.
    final String _sql = "select *from video order by size desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"video"}, false, new Callable<List<Videos>>() {
      @Override
      public List<Videos> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfVideoBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfLastDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastduration");
          final int _cursorIndexOfIsWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "iswatched");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfCurrentAudioTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "current_audio_track");
          final List<Videos> _result = new ArrayList<Videos>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Videos _item;
            final long _tmpVideoId;
            _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
            final String _tmpVideoName;
            _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
            final String _tmpVideoBucket;
            _tmpVideoBucket = _cursor.getString(_cursorIndexOfVideoBucket);
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            final Long _tmpVideoDuration;
            if (_cursor.isNull(_cursorIndexOfVideoDuration)) {
              _tmpVideoDuration = null;
            } else {
              _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
            }
            final Long _tmpVideoSize;
            // size is the sort key. A null read here marks one of the trailing rows.
            if (_cursor.isNull(_cursorIndexOfVideoSize)) {
              _tmpVideoSize = null;
            } else {
              _tmpVideoSize = _cursor.getLong(_cursorIndexOfVideoSize);
            }
            final String _tmpResolution;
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
            final boolean _tmpIsWatched;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsWatched);
            _tmpIsWatched = _tmp != 0;
            final boolean _tmpIsNew;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_1 != 0;
            final Integer _tmpCurrentAudioTrack;
            if (_cursor.isNull(_cursorIndexOfCurrentAudioTrack)) {
              _tmpCurrentAudioTrack = null;
            } else {
              _tmpCurrentAudioTrack = _cursor.getInt(_cursorIndexOfCurrentAudioTrack);
            }
            _item = new Videos(_tmpVideoId,_tmpVideoName,_tmpVideoBucket,_tmpPath,_tmpVideoDuration,_tmpVideoSize,_tmpResolution,_tmpDateAdded,_tmpLastDuration,_tmpIsWatched,_tmpIsNew,_tmpCurrentAudioTrack);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns this query to the pool when the callable is collected.
        _statement.release();
      }
    });
  }

  // Live, name-ordered list limited to one folder. The folder is bound once, so the LiveData stays
  // tied to it. A null folder gives a LiveData that emits empty lists, because folder=NULL matches
  // no row.
  @Override
  public LiveData<List<Videos>> sortByName(final String folder) {
    // Same name ordering as nameVideo, applied after the folder filter.
    final String _sql = "select *from video where folder=? order by name asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The folder binding happens before the LiveData exists and is never redone, so changing the
    // caller's variable later has no effect on this LiveData.
    if (folder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folder);
    }
    // The tracker watches all of `video`, so a write in another folder still recomputes this list,
    // which then comes out unchanged.
    return __db.getInvalidationTracker().createLiveData(new String[]{"video"}, false, new Callable<List<Videos>>() {
      @Override
      public List<Videos> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfVideoBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfLastDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastduration");
          final int _cursorIndexOfIsWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "iswatched");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfCurrentAudioTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "current_audio_track");
          final List<Videos> _result = new ArrayList<Videos>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Videos _item;
            final long _tmpVideoId;
            _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
            final String _tmpVideoName;
            // name is the sort key. NULL names in this folder appear first.
            _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
            final String _tmpVideoBucket;
            _tmpVideoBucket = _cursor.getString(_cursorIndexOfVideoBucket);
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
            final boolean _tmpIsWatched;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsWatched);
            _tmpIsWatched = _tmp != 0;
            final boolean _tmpIsNew;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_1 != 0;
            final Integer _tmpCurrentAudioTrack;
            if (_cursor.isNull(_cursorIndexOfCurrentAudioTrack)) {
              _tmpCurrentAudioTrack = null;
            } else {
              _tmpCurrentAudioTrack = _cursor.getInt(_cursorIndexOfCurrentAudioTrack);
            }
            _item = new Videos(_tmpVideoId,_tmpVideoName,_tmpVideoBucket,_tmpPath,_tmpVideoDuration,_tmpVideoSize,_tmpResolution,_tmpDateAdded,_tmpLastDuration,_tmpIsWatched,_tmpIsNew,_tmpCurrentAudioTrack);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The folder-bound query stays out of the pool until the callable is collected.
        _statement.release();
      }
    });
  }

  // Live list of one folder's videos, highest lastduration first. It overloads the playlist
  // version below by argument type, a String here and an ArrayList there.
  @Override
  public LiveData<List<Videos>> sortByPlayed(final String folder) {
    // Example: in a folder with rows whose lastduration is 10, NULL and 400, the emitted order is
    // 400, 10, NULL.
    final String _sql = "select *from video where folder=? order by lastduration desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (folder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folder);
    }
    // Playback updates in this folder through update or updateDuration trigger a rerun that can
    // move rows up or down.
    return __db.getInvalidationTracker().createLiveData(new String[]{"video"}, false, new Callable<List<Videos>>() {
      @Override
      public List<Videos> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfVideoBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfLastDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastduration");
          final int _cursorIndexOfIsWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "iswatched");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfCurrentAudioTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "current_audio_track");
          final List<Videos> _result = new ArrayList<Videos>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Videos _item;
            final long _tmpVideoId;
            _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
            final String _tmpVideoName;
            _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
            final String _tmpVideoBucket;
            _tmpVideoBucket = _cursor.getString(_cursorIndexOfVideoBucket);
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
            _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
            final Long _tmpDateAdded;
            if (_cursor.isNull(_cursorIndexOfDateAdded)) {
              _tmpDateAdded = null;
            } else {
              _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            }
            final Long _tmpLastDuration;
            // lastduration is the sort key. A null read here belongs to one of the trailing rows.
            if (_cursor.isNull(_cursorIndexOfLastDuration)) {
              _tmpLastDuration = null;
            } else {
              _tmpLastDuration = _cursor.getLong(_cursorIndexOfLastDuration);
            }
            final boolean _tmpIsWatched;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsWatched);
            _tmpIsWatched = _tmp != 0;
            final boolean _tmpIsNew;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_1 != 0;
            final Integer _tmpCurrentAudioTrack;
            if (_cursor.isNull(_cursorIndexOfCurrentAudioTrack)) {
              _tmpCurrentAudioTrack = null;
            } else {
              _tmpCurrentAudioTrack = _cursor.getInt(_cursorIndexOfCurrentAudioTrack);
            }
            _item = new Videos(_tmpVideoId,_tmpVideoName,_tmpVideoBucket,_tmpPath,_tmpVideoDuration,_tmpVideoSize,_tmpResolution,_tmpDateAdded,_tmpLastDuration,_tmpIsWatched,_tmpIsNew,_tmpCurrentAudioTrack);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same deferred release for the folder-bound query.
        _statement.release();
      }
    });
  }

  // Live list of one folder's videos, newest added value first, with NULL added values last.
  @Override
  public LiveData<List<Videos>> sortByDate(final String folder) {
    // Only the ORDER BY differs from the other folder-bound reads. The folder filter and binding
    // are identical.
    final String _sql = "select *from video where folder=? order by added desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (folder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folder);
    }
    // The rerun trigger is the whole table, not just this folder.
    return __db.getInvalidationTracker().createLiveData(new String[]{"video"}, false, new Callable<List<Videos>>() {
      @Override
      public List<Videos> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfVideoBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfLastDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastduration");
          final int _cursorIndexOfIsWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "iswatched");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfCurrentAudioTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "current_audio_track");
          final List<Videos> _result = new ArrayList<Videos>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Videos _item;
            final long _tmpVideoId;
            _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
            final String _tmpVideoName;
            _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
            final String _tmpVideoBucket;
            _tmpVideoBucket = _cursor.getString(_cursorIndexOfVideoBucket);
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
            _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
            final Long _tmpDateAdded;
            // added is the sort key. A null read here marks one of the trailing rows.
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
            final boolean _tmpIsWatched;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsWatched);
            _tmpIsWatched = _tmp != 0;
            final boolean _tmpIsNew;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_1 != 0;
            final Integer _tmpCurrentAudioTrack;
            if (_cursor.isNull(_cursorIndexOfCurrentAudioTrack)) {
              _tmpCurrentAudioTrack = null;
            } else {
              _tmpCurrentAudioTrack = _cursor.getInt(_cursorIndexOfCurrentAudioTrack);
            }
            _item = new Videos(_tmpVideoId,_tmpVideoName,_tmpVideoBucket,_tmpPath,_tmpVideoDuration,_tmpVideoSize,_tmpResolution,_tmpDateAdded,_tmpLastDuration,_tmpIsWatched,_tmpIsNew,_tmpCurrentAudioTrack);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returned to the pool when the callable is collected.
        _statement.release();
      }
    });
  }

  // Live list of one folder's videos, longest first. Videos whose duration is NULL trail the list.
  @Override
  public LiveData<List<Videos>> sortByDuration(final String folder) {
    // With durations 60, NULL and 300 in the folder, the order is 300, 60, NULL.
    final String _sql = "select *from video where folder=? order by duration desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (folder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folder);
    }
    // Same single-table registration as the other folder-bound reads.
    return __db.getInvalidationTracker().createLiveData(new String[]{"video"}, false, new Callable<List<Videos>>() {
      @Override
      public List<Videos> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfVideoBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfLastDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastduration");
          final int _cursorIndexOfIsWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "iswatched");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfCurrentAudioTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "current_audio_track");
          final List<Videos> _result = new ArrayList<Videos>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Videos _item;
            final long _tmpVideoId;
            _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
            final String _tmpVideoName;
            _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
            final String _tmpVideoBucket;
            _tmpVideoBucket = _cursor.getString(_cursorIndexOfVideoBucket);
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            final Long _tmpVideoDuration;
            // duration is the sort key. A null read here marks a trailing row.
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
            final boolean _tmpIsWatched;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsWatched);
            _tmpIsWatched = _tmp != 0;
            final boolean _tmpIsNew;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_1 != 0;
            final Integer _tmpCurrentAudioTrack;
            if (_cursor.isNull(_cursorIndexOfCurrentAudioTrack)) {
              _tmpCurrentAudioTrack = null;
            } else {
              _tmpCurrentAudioTrack = _cursor.getInt(_cursorIndexOfCurrentAudioTrack);
            }
            _item = new Videos(_tmpVideoId,_tmpVideoName,_tmpVideoBucket,_tmpPath,_tmpVideoDuration,_tmpVideoSize,_tmpResolution,_tmpDateAdded,_tmpLastDuration,_tmpIsWatched,_tmpIsNew,_tmpCurrentAudioTrack);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same deferred release for this folder-bound query.
        _statement.release();
      }
    });
  }

  // Live list of one folder's videos, largest first. The folder argument is bound before the
  // LiveData is built, so a later change of folder in the caller does not affect an existing
  // LiveData.
  @Override
  public LiveData<List<Videos>> sortBySize(final String folder) {
    // Sizes compare numerically, and NULL sizes sort after all stored ones under desc.
    final String _sql = "select *from video where folder=? order by size desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (folder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folder);
    }
    // Each recompute rereads this folder's rows in size order after any write to the table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"video"}, false, new Callable<List<Videos>>() {
      @Override
      public List<Videos> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfVideoBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfLastDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastduration");
          final int _cursorIndexOfIsWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "iswatched");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfCurrentAudioTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "current_audio_track");
          final List<Videos> _result = new ArrayList<Videos>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Videos _item;
            final long _tmpVideoId;
            _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
            final String _tmpVideoName;
            _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
            final String _tmpVideoBucket;
            _tmpVideoBucket = _cursor.getString(_cursorIndexOfVideoBucket);
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            final Long _tmpVideoDuration;
            if (_cursor.isNull(_cursorIndexOfVideoDuration)) {
              _tmpVideoDuration = null;
            } else {
              _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
            }
            final Long _tmpVideoSize;
            // size is the sort key. A null read here marks a trailing row.
            if (_cursor.isNull(_cursorIndexOfVideoSize)) {
              _tmpVideoSize = null;
            } else {
              _tmpVideoSize = _cursor.getLong(_cursorIndexOfVideoSize);
            }
            final String _tmpResolution;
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
            final boolean _tmpIsWatched;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsWatched);
            _tmpIsWatched = _tmp != 0;
            final boolean _tmpIsNew;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_1 != 0;
            final Integer _tmpCurrentAudioTrack;
            if (_cursor.isNull(_cursorIndexOfCurrentAudioTrack)) {
              _tmpCurrentAudioTrack = null;
            } else {
              _tmpCurrentAudioTrack = _cursor.getInt(_cursorIndexOfCurrentAudioTrack);
            }
            _item = new Videos(_tmpVideoId,_tmpVideoName,_tmpVideoBucket,_tmpPath,_tmpVideoDuration,_tmpVideoSize,_tmpResolution,_tmpDateAdded,_tmpLastDuration,_tmpIsWatched,_tmpIsNew,_tmpCurrentAudioTrack);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Last use of this query, returned to the pool from finalize.
        _statement.release();
      }
    });
  }

  // Blocking, one-time read of every row, newest added first. The SQL is the same as in addedList
  // and dateVideo, but it runs on the calling thread and the result is returned directly, so it
  // sees no later changes.
  @Override
  public List<Videos> getAllVideo() {
    // There is no filter, so the cursor holds the whole table and the list grows with it.
    final String _sql = "select *from video order by added desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The check guards against use inside a suspending transaction. The call then blocks its
    // caller until every row is read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVideoBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfLastDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastduration");
      final int _cursorIndexOfIsWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "iswatched");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfCurrentAudioTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "current_audio_track");
      // The capacity equals the table's row count, since every row is returned.
      final List<Videos> _result = new ArrayList<Videos>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Videos _item;
        final long _tmpVideoId;
        _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
        final String _tmpVideoName;
        _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
        final String _tmpVideoBucket;
        _tmpVideoBucket = _cursor.getString(_cursorIndexOfVideoBucket);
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
        _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
        final Long _tmpDateAdded;
        // added is the sort key here as well, and its NULL rows are the last entries of the
        // returned list.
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
        final boolean _tmpIsWatched;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsWatched);
        _tmpIsWatched = _tmp != 0;
        final boolean _tmpIsNew;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_1 != 0;
        final Integer _tmpCurrentAudioTrack;
        if (_cursor.isNull(_cursorIndexOfCurrentAudioTrack)) {
          _tmpCurrentAudioTrack = null;
        } else {
          _tmpCurrentAudioTrack = _cursor.getInt(_cursorIndexOfCurrentAudioTrack);
        }
        _item = new Videos(_tmpVideoId,_tmpVideoName,_tmpVideoBucket,_tmpPath,_tmpVideoDuration,_tmpVideoSize,_tmpResolution,_tmpDateAdded,_tmpLastDuration,_tmpIsWatched,_tmpIsNew,_tmpCurrentAudioTrack);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released right after the cursor closes because it is never run again.
      _statement.release();
    }
  }

  // True when at least one row stores this path. It is false for an unknown path and for null,
  // which binds NULL and never matches.
  @Override
  public boolean isPathExists(final String path) {
    // Unlike exists, only the path is compared, so a row counts even when its other columns
    // differ.
    final String _sql = "select exists(select *from video where path=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null path takes the NULL branch and the result is false.
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // The single exists row carries 1 or 0, and an empty cursor falls back to false.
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
      // Returned to the pool here, as in every one-shot read.
      _statement.release();
    }
  }

  // Live, name-ordered list of the rows whose path is in the given list. The SQL and bindings are
  // fixed at call time: adding paths to the list afterwards does not change this LiveData, and the
  // placeholder count equals playlist.size() at the time of the call.
  @Override
  public LiveData<List<Videos>> sortByName(final ArrayList<String> playlist) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    // The filter is on path, not folder, so the listed paths can come from any folders.
    _stringBuilder.append("from video where path in(");
    final int _inputSize = playlist.size();
    // For two paths the text is 'select *from video where path in(?,?) order by name asc'.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by name asc");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The pooled query is sized to the list, so each element has its own slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A path listed twice is bound twice but still yields its row once, since IN tests membership.
    // Rows come out in name order, not in the order of the list.
    for (String _item : playlist) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Registered on the whole `video` table, so a write to a row outside the list also reruns the
    // query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"video"}, false, new Callable<List<Videos>>() {
      @Override
      public List<Videos> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfVideoBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfLastDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastduration");
          final int _cursorIndexOfIsWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "iswatched");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfCurrentAudioTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "current_audio_track");
          final List<Videos> _result = new ArrayList<Videos>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Videos _item_1;
            final long _tmpVideoId;
            _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
            final String _tmpVideoName;
            _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
            final String _tmpVideoBucket;
            _tmpVideoBucket = _cursor.getString(_cursorIndexOfVideoBucket);
            final String _tmpPath;
            // path is the filter key, and every path read here is one of the bound list values.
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
            final boolean _tmpIsWatched;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsWatched);
            _tmpIsWatched = _tmp != 0;
            final boolean _tmpIsNew;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_1 != 0;
            final Integer _tmpCurrentAudioTrack;
            if (_cursor.isNull(_cursorIndexOfCurrentAudioTrack)) {
              _tmpCurrentAudioTrack = null;
            } else {
              _tmpCurrentAudioTrack = _cursor.getInt(_cursorIndexOfCurrentAudioTrack);
            }
            _item_1 = new Videos(_tmpVideoId,_tmpVideoName,_tmpVideoBucket,_tmpPath,_tmpVideoDuration,_tmpVideoSize,_tmpResolution,_tmpDateAdded,_tmpLastDuration,_tmpIsWatched,_tmpIsNew,_tmpCurrentAudioTrack);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The list-bound query goes back to the pool only when the callable is collected.
        _statement.release();
      }
    });
  }

  // Live list of the listed paths' rows ordered by lastduration, highest first, with NULLs last. A
  // path in the list that has no row in the table adds nothing.
  @Override
  public LiveData<List<Videos>> sortByPlayed(final ArrayList<String> playlist) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    // The prefix up to the IN list is the same in every playlist overload; only the ORDER BY
    // appended below differs.
    _stringBuilder.append("from video where path in(");
    final int _inputSize = playlist.size();
    // The placeholder count follows the list size at the time of the call.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by lastduration desc");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Elements are bound in iteration order from index 1. A null element binds NULL, which matches
    // no path.
    for (String _item : playlist) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Each recompute reruns the query with the original list of paths, even if the caller's list
    // has since changed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"video"}, false, new Callable<List<Videos>>() {
      @Override
      public List<Videos> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfVideoBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfLastDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastduration");
          final int _cursorIndexOfIsWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "iswatched");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfCurrentAudioTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "current_audio_track");
          final List<Videos> _result = new ArrayList<Videos>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Videos _item_1;
            final long _tmpVideoId;
            _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
            final String _tmpVideoName;
            _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
            final String _tmpVideoBucket;
            _tmpVideoBucket = _cursor.getString(_cursorIndexOfVideoBucket);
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
            _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
            final Long _tmpDateAdded;
            if (_cursor.isNull(_cursorIndexOfDateAdded)) {
              _tmpDateAdded = null;
            } else {
              _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            }
            final Long _tmpLastDuration;
            // lastduration is the sort key. A null read here belongs to one of the trailing rows.
            if (_cursor.isNull(_cursorIndexOfLastDuration)) {
              _tmpLastDuration = null;
            } else {
              _tmpLastDuration = _cursor.getLong(_cursorIndexOfLastDuration);
            }
            final boolean _tmpIsWatched;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsWatched);
            _tmpIsWatched = _tmp != 0;
            final boolean _tmpIsNew;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_1 != 0;
            final Integer _tmpCurrentAudioTrack;
            if (_cursor.isNull(_cursorIndexOfCurrentAudioTrack)) {
              _tmpCurrentAudioTrack = null;
            } else {
              _tmpCurrentAudioTrack = _cursor.getInt(_cursorIndexOfCurrentAudioTrack);
            }
            _item_1 = new Videos(_tmpVideoId,_tmpVideoName,_tmpVideoBucket,_tmpPath,_tmpVideoDuration,_tmpVideoSize,_tmpResolution,_tmpDateAdded,_tmpLastDuration,_tmpIsWatched,_tmpIsNew,_tmpCurrentAudioTrack);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same deferred release for the list-bound query.
        _statement.release();
      }
    });
  }

  // Live list of the listed paths' rows, newest added value first.
  @Override
  public LiveData<List<Videos>> sortByDate(final ArrayList<String> playlist) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SELECT and WHERE parts match the other playlist overloads, so the same paths give the
    // same set of rows.
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    _stringBuilder.append("from video where path in(");
    final int _inputSize = playlist.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Only this trailing ORDER BY differs from the other playlist overloads, so the row set is the
    // same and only the order changes.
    _stringBuilder.append(") order by added desc");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows the list order, but the output order comes from added, not from the list.
    for (String _item : playlist) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Recomputed after any write to the table, with the bindings fixed above.
    return __db.getInvalidationTracker().createLiveData(new String[]{"video"}, false, new Callable<List<Videos>>() {
      @Override
      public List<Videos> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfVideoBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfLastDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastduration");
          final int _cursorIndexOfIsWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "iswatched");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfCurrentAudioTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "current_audio_track");
          final List<Videos> _result = new ArrayList<Videos>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Videos _item_1;
            final long _tmpVideoId;
            _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
            final String _tmpVideoName;
            _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
            final String _tmpVideoBucket;
            _tmpVideoBucket = _cursor.getString(_cursorIndexOfVideoBucket);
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
            _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
            final Long _tmpDateAdded;
            // added is the sort key. A null read here marks a trailing row.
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
            final boolean _tmpIsWatched;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsWatched);
            _tmpIsWatched = _tmp != 0;
            final boolean _tmpIsNew;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_1 != 0;
            final Integer _tmpCurrentAudioTrack;
            if (_cursor.isNull(_cursorIndexOfCurrentAudioTrack)) {
              _tmpCurrentAudioTrack = null;
            } else {
              _tmpCurrentAudioTrack = _cursor.getInt(_cursorIndexOfCurrentAudioTrack);
            }
            _item_1 = new Videos(_tmpVideoId,_tmpVideoName,_tmpVideoBucket,_tmpPath,_tmpVideoDuration,_tmpVideoSize,_tmpResolution,_tmpDateAdded,_tmpLastDuration,_tmpIsWatched,_tmpIsNew,_tmpCurrentAudioTrack);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returned to the pool when the callable is collected.
        _statement.release();
      }
    });
  }

  // Live list of the listed paths' rows, longest duration first.
  @Override
  public LiveData<List<Videos>> sortByDuration(final ArrayList<String> playlist) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    _stringBuilder.append("from video where path in(");
    final int _inputSize = playlist.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Example: listed rows with durations 50, NULL and 90 come out as 90, 50, NULL.
    _stringBuilder.append(") order by duration desc");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each element fills one placeholder in turn, and a null element binds NULL, which matches
    // nothing.
    for (String _item : playlist) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The tracker reruns this callable after writes to `video`, reusing the bound list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"video"}, false, new Callable<List<Videos>>() {
      @Override
      public List<Videos> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfVideoBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfLastDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastduration");
          final int _cursorIndexOfIsWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "iswatched");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfCurrentAudioTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "current_audio_track");
          final List<Videos> _result = new ArrayList<Videos>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Videos _item_1;
            final long _tmpVideoId;
            _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
            final String _tmpVideoName;
            _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
            final String _tmpVideoBucket;
            _tmpVideoBucket = _cursor.getString(_cursorIndexOfVideoBucket);
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            final Long _tmpVideoDuration;
            // duration is the sort key. A null read here belongs to a trailing row.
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
            final boolean _tmpIsWatched;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsWatched);
            _tmpIsWatched = _tmp != 0;
            final boolean _tmpIsNew;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_1 != 0;
            final Integer _tmpCurrentAudioTrack;
            if (_cursor.isNull(_cursorIndexOfCurrentAudioTrack)) {
              _tmpCurrentAudioTrack = null;
            } else {
              _tmpCurrentAudioTrack = _cursor.getInt(_cursorIndexOfCurrentAudioTrack);
            }
            _item_1 = new Videos(_tmpVideoId,_tmpVideoName,_tmpVideoBucket,_tmpPath,_tmpVideoDuration,_tmpVideoSize,_tmpResolution,_tmpDateAdded,_tmpLastDuration,_tmpIsWatched,_tmpIsNew,_tmpCurrentAudioTrack);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same deferred release for this list-bound query.
        _statement.release();
      }
    });
  }

  // Live list of the listed paths' rows, largest size first.
  @Override
  public LiveData<List<Videos>> sortBySize(final ArrayList<String> playlist) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    _stringBuilder.append("from video where path in(");
    final int _inputSize = playlist.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Sizes compare as integers under desc, with NULL sizes placed after all stored ones.
    _stringBuilder.append(") order by size desc");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // One bind per list element in iteration order, so the argument count matches the placeholders
    // written above.
    for (String _item : playlist) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Registered on `video`, so inserts and deletes of the listed paths show up in the next
    // emission.
    return __db.getInvalidationTracker().createLiveData(new String[]{"video"}, false, new Callable<List<Videos>>() {
      @Override
      public List<Videos> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfVideoBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfLastDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastduration");
          final int _cursorIndexOfIsWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "iswatched");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfCurrentAudioTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "current_audio_track");
          final List<Videos> _result = new ArrayList<Videos>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Videos _item_1;
            final long _tmpVideoId;
            _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
            final String _tmpVideoName;
            _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
            final String _tmpVideoBucket;
            _tmpVideoBucket = _cursor.getString(_cursorIndexOfVideoBucket);
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            final Long _tmpVideoDuration;
            if (_cursor.isNull(_cursorIndexOfVideoDuration)) {
              _tmpVideoDuration = null;
            } else {
              _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
            }
            final Long _tmpVideoSize;
            // size is the sort key. A null read here marks a trailing row.
            if (_cursor.isNull(_cursorIndexOfVideoSize)) {
              _tmpVideoSize = null;
            } else {
              _tmpVideoSize = _cursor.getLong(_cursorIndexOfVideoSize);
            }
            final String _tmpResolution;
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
            final boolean _tmpIsWatched;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsWatched);
            _tmpIsWatched = _tmp != 0;
            final boolean _tmpIsNew;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_1 != 0;
            final Integer _tmpCurrentAudioTrack;
            if (_cursor.isNull(_cursorIndexOfCurrentAudioTrack)) {
              _tmpCurrentAudioTrack = null;
            } else {
              _tmpCurrentAudioTrack = _cursor.getInt(_cursorIndexOfCurrentAudioTrack);
            }
            // Each row becomes a new Videos built from the values read above, in the constructor's
            // order.
            _item_1 = new Videos(_tmpVideoId,_tmpVideoName,_tmpVideoBucket,_tmpPath,_tmpVideoDuration,_tmpVideoSize,_tmpResolution,_tmpDateAdded,_tmpLastDuration,_tmpIsWatched,_tmpIsNew,_tmpCurrentAudioTrack);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The list-bound query returns to the pool only once this callable is garbage collected.
        _statement.release();
      }
    });
  }
}
