/*
 * Stores and reads dose rows in the `dose` table for a Room database and maps each row to and from
 * `DoseModel`. The constructor builds reusable insert, delete and update adapters and two shared
 * delete statements, all bound to the one `RoomDatabase` passed in. Every write runs inside its
 * own transaction, so a failure part way through a batch rolls back the whole call. Reads return
 * RxJava `Flowable`s that re-run their query when the `dose` table changes. Dates pass through
 * `TypeConverters` as nullable longs in both directions, and `data` must come back non-null on
 * every read.
 */
package br.com.dorlato.mobypharma.data.local;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.dorlato.mobypharma.data.model.DoseModel;
import br.com.dorlato.mobypharma.data.model.DoseTotalizadoresModel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DoseDao_Impl extends DoseDao {
  // Database that owns every statement and transaction used here; each adapter and shared
  // statement below is created against it.
  private final RoomDatabase __db;

  // Adapter for `insert`, `insertAll` and `upsertAll`, which share its replace-on-conflict SQL.
  private final EntityInsertionAdapter<DoseModel> __insertionAdapterOfDoseModel;

  private final EntityDeletionOrUpdateAdapter<DoseModel> __deletionAdapterOfDoseModel;

  private final EntityDeletionOrUpdateAdapter<DoseModel> __updateAdapterOfDoseModel;

  // Shared statements are acquired, used and released per call, so a call must release before
  // another acquire can reuse the compiled SQL.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByAlarmID;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // One converter instance serves both the write binders and the read mappers, so stored and
  // loaded dates use the same conversion.
  private final TypeConverters __typeConverters = new TypeConverters();

  public DoseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDoseModel = new EntityInsertionAdapter<DoseModel>(__db) {
      @Override
      protected String createQuery() {
        // `nullif(?, 0)` binds an id of 0 as NULL, leaving the key for the database to pick, while
        // a nonzero id is written as given. With OR REPLACE, a row that conflicts on a unique key
        // is replaced, not rejected, e.g. inserting id 7 over an existing id 7 overwrites it.
        return "INSERT OR REPLACE INTO `dose` (`id`,`alarmID`,`data`,`dataTomada`,`notificationID`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DoseModel value) {
        // Placeholder order must match the column list in the SQL above: id, alarmID, data,
        // dataTomada, notificationID.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAlarmID());
        final Long _tmp;
        _tmp = __typeConverters.dateToTimestamp(value.getData());
        // A null converter result is bound as SQL NULL because `bindLong` takes a primitive and
        // cannot carry null.
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __typeConverters.dateToTimestamp(value.getDataTomada());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        // notificationID is a nullable wrapper, so it is checked for null before unboxing; without
        // the check a null would throw on `bindLong`.
        if (value.getNotificationID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getNotificationID());
        }
      }
    };
    this.__deletionAdapterOfDoseModel = new EntityDeletionOrUpdateAdapter<DoseModel>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `dose` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DoseModel value) {
        // Only the id is bound, so rows are matched by key alone and other fields of the model are
        // ignored.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDoseModel = new EntityDeletionOrUpdateAdapter<DoseModel>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement and throw, unlike the insert's
        // replace behaviour.
        return "UPDATE OR ABORT `dose` SET `id` = ?,`alarmID` = ?,`data` = ?,`dataTomada` = ?,`notificationID` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DoseModel value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAlarmID());
        final Long _tmp;
        _tmp = __typeConverters.dateToTimestamp(value.getData());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __typeConverters.dateToTimestamp(value.getDataTomada());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        if (value.getNotificationID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getNotificationID());
        }
        // The sixth placeholder is the WHERE clause, so the row is located by the model's current
        // id; the first placeholder writes the same id back.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByAlarmID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from dose where alarmID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from dose";
        return _query;
      }
    };
  }

  @Override
  public long insert(DoseModel t) {
    // The check runs before any transaction is opened, so a misuse fails without touching the
    // database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDoseModel.insertAndReturnId(t);
      // Marking success before `endTransaction` commits; if the insert throws, this line is
      // skipped and the finally block rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(List<DoseModel> t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per input model in input order, all committed together or not at all.
      List<Long> _result = __insertionAdapterOfDoseModel.insertAndReturnIdsList(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Uses the same insert-or-replace adapter as `insert`, so existing ids are overwritten and id 0
  // gets a fresh key; ids are not returned.
  @Override
  public void upsertAll(List<DoseModel> courses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDoseModel.insert(courses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(DoseModel t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDoseModel.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteList(List<DoseModel> doses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each model is deleted by its id in one transaction; ids with no matching row are skipped
      // without error.
      __deletionAdapterOfDoseModel.handleMultiple(doses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(DoseModel t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A model whose id matches no row updates nothing and does not throw.
      __updateAdapterOfDoseModel.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByAlarmID(long alarmID) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction opens; the outer finally returns the statement
    // even if the bind-free execute or commit fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAlarmID.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, alarmID);
    try {
      __db.beginTransaction();
      try {
        // Removes every dose of the given alarm in one statement; an alarm with no doses deletes
        // nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release must run last so the shared statement is free for the next caller regardless of
      // success.
      __preparedStmtOfDeleteByAlarmID.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Takes no arguments, so the shared statement is executed as acquired and deletes every row.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flowable<List<DoseModel>> getList(long alarmId) {
    final String _sql = "select * from dose where alarmID = ?";
    // The query is acquired and bound once here, outside the callable, so every re-run triggered
    // by a table change reuses the same bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, alarmId);
    // Watching the `dose` table means any write through this DAO re-runs the callable and emits a
    // fresh list.
    return RxRoom.createFlowable(__db, false, new String[] {"dose"}, new Callable<List<DoseModel>>() {
      @Override
      public List<DoseModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the mapping holds even if `select *` returns them in
          // another order; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAlarmID = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmID");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfDataTomada = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTomada");
          final int _cursorIndexOfNotificationID = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationID");
          // Pre-sizing to the row count avoids growth while copying; an alarm with no doses yields
          // an empty list, not null.
          final List<DoseModel> _result = new ArrayList<DoseModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DoseModel _item;
            _item = new DoseModel();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpAlarmID;
            _tmpAlarmID = _cursor.getLong(_cursorIndexOfAlarmID);
            _item.setAlarmID(_tmpAlarmID);
            final Date _tmpData;
            final Long _tmp;
            // SQL NULL is turned into a null Long before conversion because `getLong` would read
            // NULL as 0.
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfData);
            }
            _tmpData = __typeConverters.fromTimestamp(_tmp);
            // `data` is required: if the stored value converts to null the whole read throws
            // instead of building a model without it.
            if (_tmpData == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _item.setData(_tmpData);
            }
            final Date _tmpDataTomada;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDataTomada)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDataTomada);
            }
            // `dataTomada` may stay null, e.g. for a dose not yet taken; it is set as converted
            // with no check.
            _tmpDataTomada = __typeConverters.fromTimestamp(_tmp_1);
            _item.setDataTomada(_tmpDataTomada);
            final Integer _tmpNotificationID;
            if (_cursor.isNull(_cursorIndexOfNotificationID)) {
              _tmpNotificationID = null;
            } else {
              // notificationID is read with `getInt`, so the stored long is narrowed to an int.
              _tmpNotificationID = _cursor.getInt(_cursorIndexOfNotificationID);
            }
            _item.setNotificationID(_tmpNotificationID);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when the mapping above throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the callable is finalized, since the Flowable may
        // re-run it for as long as it is referenced.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<DoseModel>> getList() {
    final String _sql = "select * from dose";
    // Zero arguments are declared because this query has no placeholders and returns every dose.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[] {"dose"}, new Callable<List<DoseModel>>() {
      @Override
      public List<DoseModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAlarmID = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmID");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfDataTomada = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTomada");
          final int _cursorIndexOfNotificationID = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationID");
          final List<DoseModel> _result = new ArrayList<DoseModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DoseModel _item;
            _item = new DoseModel();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpAlarmID;
            _tmpAlarmID = _cursor.getLong(_cursorIndexOfAlarmID);
            _item.setAlarmID(_tmpAlarmID);
            final Date _tmpData;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfData);
            }
            _tmpData = __typeConverters.fromTimestamp(_tmp);
            if (_tmpData == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _item.setData(_tmpData);
            }
            final Date _tmpDataTomada;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDataTomada)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDataTomada);
            }
            _tmpDataTomada = __typeConverters.fromTimestamp(_tmp_1);
            _item.setDataTomada(_tmpDataTomada);
            final Integer _tmpNotificationID;
            if (_cursor.isNull(_cursorIndexOfNotificationID)) {
              _tmpNotificationID = null;
            } else {
              _tmpNotificationID = _cursor.getInt(_cursorIndexOfNotificationID);
            }
            _item.setNotificationID(_tmpNotificationID);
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

  @Override
  public Flowable<DoseModel> get(long id) {
    // `limit 1` caps the result at one row, so only the first match is mapped.
    final String _sql = "select * from dose where id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createFlowable(__db, false, new String[] {"dose"}, new Callable<DoseModel>() {
      @Override
      public DoseModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAlarmID = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmID");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfDataTomada = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTomada");
          final int _cursorIndexOfNotificationID = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationID");
          final DoseModel _result;
          // With no row for the id the callable returns null instead of throwing.
          if(_cursor.moveToFirst()) {
            _result = new DoseModel();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final long _tmpAlarmID;
            _tmpAlarmID = _cursor.getLong(_cursorIndexOfAlarmID);
            _result.setAlarmID(_tmpAlarmID);
            final Date _tmpData;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfData);
            }
            _tmpData = __typeConverters.fromTimestamp(_tmp);
            // Same rule as the list queries: a row whose `data` converts to null makes the read
            // throw.
            if (_tmpData == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _result.setData(_tmpData);
            }
            final Date _tmpDataTomada;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDataTomada)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDataTomada);
            }
            _tmpDataTomada = __typeConverters.fromTimestamp(_tmp_1);
            _result.setDataTomada(_tmpDataTomada);
            final Integer _tmpNotificationID;
            if (_cursor.isNull(_cursorIndexOfNotificationID)) {
              _tmpNotificationID = null;
            } else {
              _tmpNotificationID = _cursor.getInt(_cursorIndexOfNotificationID);
            }
            _result.setNotificationID(_tmpNotificationID);
          } else {
            _result = null;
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

  @Override
  public Flowable<DoseTotalizadoresModel> getTotalizadores(Long alarmId) {
    // `count(expr)` counts only non-null values, so each CASE yields null to exclude a row.
    // Columns are: all rows, taken rows (dataTomada set), rows of the given alarm, and taken rows
    // of that alarm. Example: rows (alarm 5, taken), (alarm 5, not taken), (alarm 7, taken) with
    // alarmId 5 give 3, 2, 2, 1.
    final String _sql = "select count(alarmID) as qtd_total, count(case when dataTomada is null then null else alarmID end) as qtd_tomada, count(case when alarmID = ? then alarmID else null end) as qtd_total_do_id, count(case when alarmID = ? and dataTomada is not null then alarmID else null end) as qtd_tomada_do_id from dose";
    // Two arguments are declared because the same alarm id fills both `alarmID = ?` placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null alarmId is bound as NULL; `alarmID = NULL` is never true in SQL, so the last two
    // counts are then 0.
    if (alarmId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, alarmId);
    }
    // The second placeholder gets the same value as the first, so both per-alarm counts refer to
    // one alarm.
    _argIndex = 2;
    if (alarmId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, alarmId);
    }
    return RxRoom.createFlowable(__db, false, new String[] {"dose"}, new Callable<DoseTotalizadoresModel>() {
      @Override
      public DoseTotalizadoresModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final DoseTotalizadoresModel _result;
          // Columns are read by position, so these indexes must follow the order of the four
          // counts in the SELECT.
          if(_cursor.moveToFirst()) {
            final int _tmpQtdTotal;
            _tmpQtdTotal = _cursor.getInt(0);
            final int _tmpQtdTomada;
            _tmpQtdTomada = _cursor.getInt(1);
            final int _tmpQtdTotalDoId;
            _tmpQtdTotalDoId = _cursor.getInt(2);
            final int _tmpQtdTomadaDoId;
            _tmpQtdTomadaDoId = _cursor.getInt(3);
            // Constructor argument order matches the SELECT order: total, taken, total for the
            // alarm, taken for the alarm.
            _result = new DoseTotalizadoresModel(_tmpQtdTotal,_tmpQtdTomada,_tmpQtdTotalDoId,_tmpQtdTomadaDoId);
          } else {
            _result = null;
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

  // Returns an empty list because `TypeConverters` is created directly in the field above instead
  // of being supplied by the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
