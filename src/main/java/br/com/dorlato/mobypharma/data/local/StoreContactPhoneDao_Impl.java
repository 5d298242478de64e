/*
 * Runs the three DAO operations against Room's database. Each write opens its own transaction, so
 * a failure partway through rolls back the whole delete or batch insert. The constructor builds
 * the delete statement and the insert adapter once, and every call reuses them. getList binds
 * storeId once into a pooled query. It then hands RxRoom a callable that re-reads the rows
 * whenever store_contact_phone changes, turning each cursor row into a new StoreContactPhoneModel
 * and keeping null text columns as null.
 */
package br.com.dorlato.mobypharma.data.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.dorlato.mobypharma.data.model.StoreContactPhoneModel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of StoreContactPhoneDao over the store_contact_phone table; storeId links a
 * phone to its store_contact row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StoreContactPhoneDao_Impl extends StoreContactPhoneDao {
  private final RoomDatabase __db;

  // Compiles the insert once and binds one model per row; shared by every upsertAll call.
  private final EntityInsertionAdapter<StoreContactPhoneModel> __insertionAdapterOfStoreContactPhoneModel;

  // A single pooled delete statement; acquire and release must pair so the next caller can reuse
  // it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StoreContactPhoneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoreContactPhoneModel = new EntityInsertionAdapter<StoreContactPhoneModel>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid. A model left
        // at the default id 0 becomes a new row, while id 5 replaces row 5.
        return "INSERT OR REPLACE INTO `store_contact_phone` (`id`,`storeId`,`ddd`,`phone`,`phoneType`,`description`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, StoreContactPhoneModel value) {
        // Placeholders are 1-based and follow the column order of the query above: id, storeId,
        // then the four text columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getStoreId());
        bindString(stmt, 3, value.getDdd());
        bindString(stmt, 4, value.getPhone());
        bindString(stmt, 5, value.getPhoneType());
        bindString(stmt, 6, value.getDescription());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from store_contact_phone";
        return _query;
      }
    };
  }

  // SQLite needs an explicit bindNull for a missing value, so null text is stored as NULL rather
  // than failing the bind.
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The release in the outer finally returns the statement even when the delete or the
    // transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Reached only if the delete did not throw. Otherwise endTransaction rolls back and the
        // table keeps its rows.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void upsertAll(final List<StoreContactPhoneModel> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes through one transaction, so either every model is written or none is.
      // An empty list commits nothing.
      __insertionAdapterOfStoreContactPhoneModel.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<StoreContactPhoneModel>> getList(final long storeId) {
    final String _sql = "select * from store_contact_phone where storeId = ?";
    // Sized for one argument, the storeId bound just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, storeId);
    // Passing the table name makes RxRoom run the callable again and emit a new list each time
    // store_contact_phone is written.
    return RxRoom.createFlowable(__db, false, new String[]{"store_contact_phone"}, new Callable<List<StoreContactPhoneModel>>() {
      @Override
      public List<StoreContactPhoneModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the row count, so one query fills the list without regrowing it.
          final List<StoreContactPhoneModel> _result = new ArrayList<StoreContactPhoneModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StoreContactPhoneModel _item = new StoreContactPhoneModel();
            _item.setId(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
            _item.setStoreId(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "storeId")));
            _item.setDdd(readString(_cursor, "ddd"));
            _item.setPhone(readString(_cursor, "phone"));
            _item.setPhoneType(readString(_cursor, "phoneType"));
            _item.setDescription(readString(_cursor, "description"));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement must outlive every re-query of the stream, so it goes back to the pool
      // only when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private static String readString(Cursor _cursor, String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(_cursor, column);
    // Keeps NULL as null, so a missing description stays distinct from an empty one.
    return _cursor.isNull(_index) ? null : _cursor.getString(_index);
  }

  // The entity has only primitive and String columns, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
