/*
 * Stores and reads alarm records in the SQLite table `alarm` through Room, mapping each AlarmModel
 * field to one column. The constructor prepares every SQL statement once against the shared
 * RoomDatabase, and each write method then binds values and runs inside its own transaction. Two
 * recomputation statements derive an alarm's remaining-dose count and next-dose time from the
 * `dose` table, so callers run them after changing doses. Reads return Flowables that rerun their
 * query whenever Room reports the `alarm` table changed. Dates pass through the single
 * TypeConverters instance both ways.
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

import br.com.dorlato.mobypharma.data.model.AlarmModel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the abstract AlarmDao. Every write asserts it is not inside a suspending transaction
 * before opening its own, so none of these methods should be called from such a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AlarmDao_Impl extends AlarmDao {
  // Database shared by all adapters and statements below; it owns transactions and table-change
  // tracking.
  private final RoomDatabase __db;

  // Converts Date values to and from Long timestamps for dataInicio and proximaDose. Its result is
  // checked for null before binding, and nullable column values are passed to it when reading.
  private final TypeConverters __typeConverters = new TypeConverters();

  // Builds the INSERT OR REPLACE statement used by insert, insertAll and upsertAll.
  private final EntityInsertionAdapter<AlarmModel> __insertionAdapterOfAlarmModel;

  // Deletes by primary key only, so the other fields of the passed model are ignored.
  private final EntityDeletionOrUpdateAdapter<AlarmModel> __deletionAdapterOfAlarmModel;

  // Rewrites every column of the row whose id matches the model.
  private final EntityDeletionOrUpdateAdapter<AlarmModel> __updateAdapterOfAlarmModel;

  // Reused compiled statement for updateNextDose. It is acquired and released per call, so it is
  // shared and not held between calls.
  private final SharedSQLiteStatement __preparedStmtOfUpdateNextDose;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDosesRestantes;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AlarmDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlarmModel = new EntityInsertionAdapter<AlarmModel>(__db) {
      @Override
      protected String createQuery() {
        // The nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid. For
        // example, a new model with id 0 gets the next free id, while a model with id 7 replaces
        // any existing row 7 as a whole.
        return "INSERT OR REPLACE INTO `alarm` (`id`,`nome`,`dataInicio`,`intervalo`,`duracao`,`tipo`,`proximaDose`,`dosesRestantes`,`dosagemIntervaloIrregular`,`hora1`,`hora2`,`hora3`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AlarmModel value) {
        // The raw id is bound even when it is 0; the SQL converts 0 to NULL.
        stmt.bindLong(1, value.getId());
        if (value.getNome() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNome());
        }
        final Long _tmp;
        // A null start date, or a converter returning null, is stored as SQL NULL.
        _tmp = __typeConverters.dateToTimestamp(value.getDataInicio());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getIntervalo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIntervalo());
        }
        if (value.getDuracao() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDuracao());
        }
        if (value.getTipo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTipo());
        }
        final Long _tmp_1;
        _tmp_1 = __typeConverters.dateToTimestamp(value.getProximaDose());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        if (value.getDosesRestantes() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDosesRestantes());
        }
        final int _tmp_2;
        // The boolean column is stored as an integer, 1 for true and 0 for false, and is never
        // NULL.
        _tmp_2 = value.getDosagemIntervaloIrregular() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        // The three hour strings are stored as given, with null kept as NULL. No format is checked
        // here.
        if (value.getHora1() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHora1());
        }
        if (value.getHora2() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHora2());
        }
        if (value.getHora3() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHora3());
        }
      }
    };
    // Removes at most one row, since id is the key. An id with no row deletes nothing and raises
    // no error.
    this.__deletionAdapterOfAlarmModel = new EntityDeletionOrUpdateAdapter<AlarmModel>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `alarm` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AlarmModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAlarmModel = new EntityDeletionOrUpdateAdapter<AlarmModel>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint failure end this statement. That failure surfaces as an
        // exception from update, and the transaction there is then not marked successful.
        return "UPDATE OR ABORT `alarm` SET `id` = ?,`nome` = ?,`dataInicio` = ?,`intervalo` = ?,`duracao` = ?,`tipo` = ?,`proximaDose` = ?,`dosesRestantes` = ?,`dosagemIntervaloIrregular` = ?,`hora1` = ?,`hora2` = ?,`hora3` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AlarmModel value) {
        // Parameter 1 sets id and parameter 13 selects the row. Both use the same value, so the id
        // never changes through update.
        stmt.bindLong(1, value.getId());
        if (value.getNome() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNome());
        }
        final Long _tmp;
        _tmp = __typeConverters.dateToTimestamp(value.getDataInicio());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getIntervalo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIntervalo());
        }
        if (value.getDuracao() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDuracao());
        }
        if (value.getTipo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTipo());
        }
        final Long _tmp_1;
        _tmp_1 = __typeConverters.dateToTimestamp(value.getProximaDose());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        if (value.getDosesRestantes() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDosesRestantes());
        }
        final int _tmp_2;
        _tmp_2 = value.getDosagemIntervaloIrregular() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        if (value.getHora1() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHora1());
        }
        if (value.getHora2() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHora2());
        }
        if (value.getHora3() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHora3());
        }
        // Binding the WHERE id last matches the 13th placeholder. If no row has this id, zero rows
        // change and update returns normally.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfUpdateNextDose = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // dosesRestantes becomes the count of this alarm's doses with no dataTomada. proximaDose
        // becomes the earliest-dated untaken dose whose id exceeds the id of the latest-dated
        // taken dose. When nothing is taken, that subquery is NULL and ifnull makes every untaken
        // dose eligible. Example: dose 1 taken at 08:00, doses 2 and 3 untaken at 16:00 and 00:00
        // the next day gives a count of 2 and proximaDose 16:00. With no untaken doses, the count
        // is 0 and proximaDose becomes NULL. All four placeholders take the same alarm id.
        final String _query = "update alarm set dosesRestantes = (select count(dose.id) from dose where dose.alarmID = ? and dose.dataTomada is null), proximaDose = (select dose.data from dose where dose.alarmID = ? and dose.dataTomada is null and ifnull(dose.id > (select dsub.id from dose dsub where dsub.dataTomada is not null and dsub.alarmID = ? order by dsub.data desc limit 1), 1) order by dose.data ASC limit 1) where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDosesRestantes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only refreshes the count of untaken doses for one alarm and leaves proximaDose
        // untouched; two placeholders, both the alarm id.
        final String _query = "update alarm set dosesRestantes = (select count(dose.id) from dose where dose.alarmID = ? and dose.dataTomada is null) where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every alarm row is removed.
        final String _query = "delete from alarm";
        return _query;
      }
    };
  }

  // Returns the rowid SQLite reports for the written row. For id 0 that is the newly assigned id;
  // with REPLACE on an existing id it is that id.
  @Override
  public long insert(final AlarmModel course) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs inside a transaction that commits only if no exception escapes, because
      // endTransaction without setTransactionSuccessful rolls back.
      final long _result = __insertionAdapterOfAlarmModel.insertAndReturnId(course);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<AlarmModel> course) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfAlarmModel.insertAndReturnIdsList(course);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertAll(final List<AlarmModel> courses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAlarmModel.insert(courses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AlarmModel course) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count returned by handle is discarded, so deleting a missing row is
      // silent.
      __deletionAdapterOfAlarmModel.handle(course);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteList(final List<AlarmModel> course) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each model by id in one transaction, so a failure part-way rolls back the earlier
      // deletions too.
      __deletionAdapterOfAlarmModel.handleMultiple(course);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AlarmModel course) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Affects only the row whose id equals course.getId(); other fields of that row are fully
      // overwritten, including with NULLs.
      __updateAdapterOfAlarmModel.handle(course);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNextDose(final long idAlarm) {
    __db.assertNotSuspendingTransaction();
    // The shared statement must be released in the finally below even if execution throws;
    // otherwise later calls could not reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNextDose.acquire();
    int _argIndex = 1;
    // The same alarm id fills all four placeholders: the count subquery, the next-dose subquery,
    // the taken-dose subquery and the outer WHERE.
    _stmt.bindLong(_argIndex, idAlarm);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, idAlarm);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, idAlarm);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, idAlarm);
    try {
      __db.beginTransaction();
      try {
        // If the alarm id has no row, zero rows are updated and nothing fails.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateNextDose.release(_stmt);
    }
  }

  @Override
  public void updateDosesRestantes(final long idAlarm) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDosesRestantes.acquire();
    int _argIndex = 1;
    // Parameter 1 feeds the count subquery and parameter 2 the WHERE id.
    _stmt.bindLong(_argIndex, idAlarm);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, idAlarm);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDosesRestantes.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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
  public Flowable<List<AlarmModel>> getList() {
    final String _sql = "select * from alarm";
    // The query takes no arguments, so the statement is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Flowable that reruns call() each time the `alarm` table is invalidated by a write, emitting
    // a fresh list each time. The false flag means the read is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"alarm"}, new Callable<List<AlarmModel>>() {
      @Override
      public List<AlarmModel> call() throws Exception {
        // Each emission opens a new cursor and closes it in finally, so a mapping exception cannot
        // leak it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, not per row. A missing column
          // throws instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNome = CursorUtil.getColumnIndexOrThrow(_cursor, "nome");
          final int _cursorIndexOfDataInicio = CursorUtil.getColumnIndexOrThrow(_cursor, "dataInicio");
          final int _cursorIndexOfIntervalo = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalo");
          final int _cursorIndexOfDuracao = CursorUtil.getColumnIndexOrThrow(_cursor, "duracao");
          final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
          final int _cursorIndexOfProximaDose = CursorUtil.getColumnIndexOrThrow(_cursor, "proximaDose");
          final int _cursorIndexOfDosesRestantes = CursorUtil.getColumnIndexOrThrow(_cursor, "dosesRestantes");
          final int _cursorIndexOfDosagemIntervaloIrregular = CursorUtil.getColumnIndexOrThrow(_cursor, "dosagemIntervaloIrregular");
          final int _cursorIndexOfHora1 = CursorUtil.getColumnIndexOrThrow(_cursor, "hora1");
          final int _cursorIndexOfHora2 = CursorUtil.getColumnIndexOrThrow(_cursor, "hora2");
          final int _cursorIndexOfHora3 = CursorUtil.getColumnIndexOrThrow(_cursor, "hora3");
          // Presized to the row count; an empty table yields an empty list, not null.
          final List<AlarmModel> _result = new ArrayList<AlarmModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AlarmModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNome;
            // Each nullable column is checked with isNull first, because getInt or getLong would
            // return 0 for NULL and lose the distinction.
            if (_cursor.isNull(_cursorIndexOfNome)) {
              _tmpNome = null;
            } else {
              _tmpNome = _cursor.getString(_cursorIndexOfNome);
            }
            final Date _tmpDataInicio;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDataInicio)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDataInicio);
            }
            // A NULL timestamp is passed to the converter as a null Long.
            _tmpDataInicio = __typeConverters.fromTimestamp(_tmp);
            final String _tmpIntervalo;
            if (_cursor.isNull(_cursorIndexOfIntervalo)) {
              _tmpIntervalo = null;
            } else {
              _tmpIntervalo = _cursor.getString(_cursorIndexOfIntervalo);
            }
            final Integer _tmpDuracao;
            if (_cursor.isNull(_cursorIndexOfDuracao)) {
              _tmpDuracao = null;
            } else {
              _tmpDuracao = _cursor.getInt(_cursorIndexOfDuracao);
            }
            final Integer _tmpTipo;
            if (_cursor.isNull(_cursorIndexOfTipo)) {
              _tmpTipo = null;
            } else {
              _tmpTipo = _cursor.getInt(_cursorIndexOfTipo);
            }
            final Date _tmpProximaDose;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfProximaDose)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfProximaDose);
            }
            _tmpProximaDose = __typeConverters.fromTimestamp(_tmp_1);
            final Integer _tmpDosesRestantes;
            if (_cursor.isNull(_cursorIndexOfDosesRestantes)) {
              _tmpDosesRestantes = null;
            } else {
              _tmpDosesRestantes = _cursor.getInt(_cursorIndexOfDosesRestantes);
            }
            final boolean _tmpDosagemIntervaloIrregular;
            final int _tmp_2;
            // Any nonzero stored value reads back as true.
            _tmp_2 = _cursor.getInt(_cursorIndexOfDosagemIntervaloIrregular);
            _tmpDosagemIntervaloIrregular = _tmp_2 != 0;
            final String _tmpHora1;
            if (_cursor.isNull(_cursorIndexOfHora1)) {
              _tmpHora1 = null;
            } else {
              _tmpHora1 = _cursor.getString(_cursorIndexOfHora1);
            }
            final String _tmpHora2;
            if (_cursor.isNull(_cursorIndexOfHora2)) {
              _tmpHora2 = null;
            } else {
              _tmpHora2 = _cursor.getString(_cursorIndexOfHora2);
            }
            final String _tmpHora3;
            if (_cursor.isNull(_cursorIndexOfHora3)) {
              _tmpHora3 = null;
            } else {
              _tmpHora3 = _cursor.getString(_cursorIndexOfHora3);
            }
            // Argument order must match the AlarmModel constructor's parameter order. Swapping two
            // columns of the same type would compile but corrupt data silently.
            _item = new AlarmModel(_tmpId,_tmpNome,_tmpDataInicio,_tmpIntervalo,_tmpDuracao,_tmpTipo,_tmpProximaDose,_tmpDosesRestantes,_tmpDosagemIntervaloIrregular,_tmpHora1,_tmpHora2,_tmpHora3);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query object once the callable is garbage-collected. It cannot be
      // released after one run because the Flowable reuses the bound statement for every re-query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<AlarmModel> get(final long idAlarm) {
    // LIMIT 1 means at most one row; id is unique anyway.
    final String _sql = "select * from alarm where id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idAlarm);
    return RxRoom.createFlowable(__db, false, new String[]{"alarm"}, new Callable<AlarmModel>() {
      @Override
      public AlarmModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNome = CursorUtil.getColumnIndexOrThrow(_cursor, "nome");
          final int _cursorIndexOfDataInicio = CursorUtil.getColumnIndexOrThrow(_cursor, "dataInicio");
          final int _cursorIndexOfIntervalo = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalo");
          final int _cursorIndexOfDuracao = CursorUtil.getColumnIndexOrThrow(_cursor, "duracao");
          final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
          final int _cursorIndexOfProximaDose = CursorUtil.getColumnIndexOrThrow(_cursor, "proximaDose");
          final int _cursorIndexOfDosesRestantes = CursorUtil.getColumnIndexOrThrow(_cursor, "dosesRestantes");
          final int _cursorIndexOfDosagemIntervaloIrregular = CursorUtil.getColumnIndexOrThrow(_cursor, "dosagemIntervaloIrregular");
          final int _cursorIndexOfHora1 = CursorUtil.getColumnIndexOrThrow(_cursor, "hora1");
          final int _cursorIndexOfHora2 = CursorUtil.getColumnIndexOrThrow(_cursor, "hora2");
          final int _cursorIndexOfHora3 = CursorUtil.getColumnIndexOrThrow(_cursor, "hora3");
          final AlarmModel _result;
          // Only the first row is mapped. When no alarm has this id, call() returns null instead
          // of throwing.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNome;
            if (_cursor.isNull(_cursorIndexOfNome)) {
              _tmpNome = null;
            } else {
              _tmpNome = _cursor.getString(_cursorIndexOfNome);
            }
            final Date _tmpDataInicio;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDataInicio)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDataInicio);
            }
            _tmpDataInicio = __typeConverters.fromTimestamp(_tmp);
            final String _tmpIntervalo;
            if (_cursor.isNull(_cursorIndexOfIntervalo)) {
              _tmpIntervalo = null;
            } else {
              _tmpIntervalo = _cursor.getString(_cursorIndexOfIntervalo);
            }
            final Integer _tmpDuracao;
            if (_cursor.isNull(_cursorIndexOfDuracao)) {
              _tmpDuracao = null;
            } else {
              _tmpDuracao = _cursor.getInt(_cursorIndexOfDuracao);
            }
            final Integer _tmpTipo;
            if (_cursor.isNull(_cursorIndexOfTipo)) {
              _tmpTipo = null;
            } else {
              _tmpTipo = _cursor.getInt(_cursorIndexOfTipo);
            }
            final Date _tmpProximaDose;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfProximaDose)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfProximaDose);
            }
            _tmpProximaDose = __typeConverters.fromTimestamp(_tmp_1);
            final Integer _tmpDosesRestantes;
            if (_cursor.isNull(_cursorIndexOfDosesRestantes)) {
              _tmpDosesRestantes = null;
            } else {
              _tmpDosesRestantes = _cursor.getInt(_cursorIndexOfDosesRestantes);
            }
            final boolean _tmpDosagemIntervaloIrregular;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDosagemIntervaloIrregular);
            _tmpDosagemIntervaloIrregular = _tmp_2 != 0;
            final String _tmpHora1;
            if (_cursor.isNull(_cursorIndexOfHora1)) {
              _tmpHora1 = null;
            } else {
              _tmpHora1 = _cursor.getString(_cursorIndexOfHora1);
            }
            final String _tmpHora2;
            if (_cursor.isNull(_cursorIndexOfHora2)) {
              _tmpHora2 = null;
            } else {
              _tmpHora2 = _cursor.getString(_cursorIndexOfHora2);
            }
            final String _tmpHora3;
            if (_cursor.isNull(_cursorIndexOfHora3)) {
              _tmpHora3 = null;
            } else {
              _tmpHora3 = _cursor.getString(_cursorIndexOfHora3);
            }
            _result = new AlarmModel(_tmpId,_tmpNome,_tmpDataInicio,_tmpIntervalo,_tmpDuracao,_tmpTipo,_tmpProximaDose,_tmpDosesRestantes,_tmpDosagemIntervaloIrregular,_tmpHora1,_tmpHora2,_tmpHora3);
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

  // Returns an empty list because the only converter used, TypeConverters, is created directly in
  // this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
