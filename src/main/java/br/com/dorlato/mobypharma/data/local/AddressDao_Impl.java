/*
 * Runs AddressDao's statements against the RoomDatabase it is given. Writes bind AddressModel
 * fields to an INSERT OR REPLACE or a DELETE by id inside a transaction. Reads wrap a query in an
 * RxRoom Flowable that runs it again whenever the address table changes, and map each row through
 * one cursor converter. Binding and reading must agree on the same eleven columns. The adapters
 * and the delete-all statement are built once in the constructor and shared by every call.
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

import br.com.dorlato.mobypharma.data.model.AddressModel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of AddressDao over the address table, in the form of the other Dao_Impls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AddressDao_Impl extends AddressDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AddressModel> __insertionAdapterOfAddressModel;

  private final EntityDeletionOrUpdateAdapter<AddressModel> __deletionAdapterOfAddressModel;

  // Compiled once, lent out by acquire and taken back by release, so repeated deleteAll calls
  // reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AddressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddressModel = new EntityInsertionAdapter<AddressModel>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite picks the next AUTOINCREMENT id. For
        // example, a new model with id 0 becomes, say, row 7, while a model with id 5 replaces row
        // 5 under OR REPLACE.
        return "INSERT OR REPLACE INTO `address` (`id`,`apiid`,`cep`,`endereco`,`numero`,`bairro`,`cidade`,`estado`,`complemento`,`tipo`,`sync`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AddressModel value) {
        // Bind positions follow the column list in createQuery, 1 for id through 11 for sync;
        // reordering one side alone writes fields into the wrong columns.
        stmt.bindLong(1, value.getId());
        if (value.getApiid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getApiid());
        }
        bindString(stmt, 3, value.getCep());
        bindString(stmt, 4, value.getEndereco());
        bindString(stmt, 5, value.getNumero());
        bindString(stmt, 6, value.getBairro());
        bindString(stmt, 7, value.getCidade());
        bindString(stmt, 8, value.getEstado());
        bindString(stmt, 9, value.getComplemento());
        stmt.bindLong(10, value.getTipo());
        // sync is stored as 1 or 0; the converter reads any nonzero value back as true, and
        // getListToSyncInAPI picks the rows not equal to 1.
        final int _tmp = value.getSync() ? 1 : 0;
        stmt.bindLong(11, _tmp);
      }
    };
    this.__deletionAdapterOfAddressModel = new EntityDeletionOrUpdateAdapter<AddressModel>(__db) {
      @Override
      protected String createQuery() {
        // Only the id is bound, so the other fields of a passed model don't matter, and a model
        // whose id has no row deletes nothing.
        return "DELETE FROM `address` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AddressModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from address";
        return _query;
      }
    };
  }

  // Keeps a null field as SQL NULL in the row rather than as text.
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public long insert(final AddressModel address) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigned, which for an id-0 model is the new AUTOINCREMENT value
      // produced by the nullif in the insert query.
      long _result = __insertionAdapterOfAddressModel.insertAndReturnId(address);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If setTransactionSuccessful was not reached, for example after an exception while binding,
      // endTransaction rolls the insert back.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteList(final List<AddressModel> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE once per element inside the one transaction, so a failure partway leaves
      // every row in place; an empty list deletes nothing.
      __deletionAdapterOfAddressModel.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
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
      // Release sits in the outer finally so the shared statement goes back even when the delete
      // or the transaction throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flowable<List<AddressModel>> getList() {
    final String _sql = "select * from address";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return createListFlowable(_statement);
  }

  @Override
  public Flowable<AddressModel> get(final long addressId) {
    final String _sql = "select * from address where id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, addressId);
    // Naming the address table makes RxRoom run the Callable again on each change to it; false
    // means the query isn't wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"address"}, new Callable<AddressModel>() {
      @Override
      public AddressModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // No matching row yields null, and RxRoom emits nothing for it.
          return _cursor.moveToFirst() ? __entityCursorConverter_AddressModel(_cursor) : null;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is reused for every emission, so it is released only when the Callable
        // itself is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<AddressModel>> getListToSyncInAPI() {
    final String _sql = "select * from address where sync is not 1 or apiid is null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return createListFlowable(_statement);
  }

  private Flowable<List<AddressModel>> createListFlowable(final RoomSQLiteQuery _statement) {
    return RxRoom.createFlowable(__db, false, new String[]{"address"}, new Callable<List<AddressModel>>() {
      @Override
      public List<AddressModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the row count so adding rows doesn't grow the list.
          final List<AddressModel> _result = new ArrayList<AddressModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_AddressModel(_cursor));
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

  private AddressModel __entityCursorConverter_AddressModel(Cursor _cursor) {
    final AddressModel _entity = new AddressModel();
    // Columns are looked up by name, so the column order returned by select * doesn't matter; a
    // missing column throws.
    _entity.setId(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
    final int _cursorIndexOfApiid = CursorUtil.getColumnIndexOrThrow(_cursor, "apiid");
    // A NULL apiid stays null, which is one of the conditions getListToSyncInAPI selects on.
    _entity.setApiid(_cursor.isNull(_cursorIndexOfApiid) ? null : _cursor.getInt(_cursorIndexOfApiid));
    _entity.setCep(readString(_cursor, "cep"));
    _entity.setEndereco(readString(_cursor, "endereco"));
    _entity.setNumero(readString(_cursor, "numero"));
    _entity.setBairro(readString(_cursor, "bairro"));
    _entity.setCidade(readString(_cursor, "cidade"));
    _entity.setEstado(readString(_cursor, "estado"));
    _entity.setComplemento(readString(_cursor, "complemento"));
    _entity.setTipo(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "tipo")));
    _entity.setSync(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "sync")) != 0);
    return _entity;
  }

  private static String readString(Cursor _cursor, String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(_cursor, column);
    return _cursor.isNull(_index) ? null : _cursor.getString(_index);
  }

  // Empty: the address columns need no TypeConverter; AppDb_Impl lists this under AddressDao.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
