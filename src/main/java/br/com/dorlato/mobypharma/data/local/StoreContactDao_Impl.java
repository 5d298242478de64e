/*
 * Implements StoreContactDao on one RoomDatabase. A constructor-built insertion adapter writes
 * StoreContactModel rows, and a shared delete statement clears the table. Each write runs in its
 * own transaction. getList maps rows through the no-arg constructor and setters, using the
 * readString and bindString helpers for nullable text, inside a Flowable tied to store_contact.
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

import br.com.dorlato.mobypharma.data.model.StoreContactModel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of StoreContactDao over the store_contact table. The phones of a store are
 * not a column; they live in store_contact_phone.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StoreContactDao_Impl extends StoreContactDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StoreContactModel> __insertionAdapterOfStoreContactModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StoreContactDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoreContactModel = new EntityInsertionAdapter<StoreContactModel>(__db) {
      @Override
      protected String createQuery() {
        // Fifteen placeholders follow the column list. nullif turns an id of 0 into NULL, so
        // SQLite can assign a key when id is an integer key. An id of 7 is bound as is and, under
        // INSERT OR REPLACE, replaces any row it conflicts with.
        return "INSERT OR REPLACE INTO `store_contact` (`id`,`name`,`address`,`neighbor`,`city`,`uf`,`zipCode`,`latitude`,`longitude`,`urlMaps`,`openingHours`,`email`,`phone`,`delivery`,`pickup`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, StoreContactModel value) {
        stmt.bindLong(1, value.getId());
        bindString(stmt, 2, value.getName());
        bindString(stmt, 3, value.getAddress());
        bindString(stmt, 4, value.getNeighbor());
        bindString(stmt, 5, value.getCity());
        bindString(stmt, 6, value.getUf());
        bindString(stmt, 7, value.getZipCode());
        bindString(stmt, 8, value.getLatitude());
        bindString(stmt, 9, value.getLongitude());
        bindString(stmt, 10, value.getUrlMaps());
        bindString(stmt, 11, value.getOpeningHours());
        bindString(stmt, 12, value.getEmail());
        bindString(stmt, 13, value.getPhone());
        // Booleans are stored as 1 or 0; getList reads any nonzero value back as true.
        stmt.bindLong(14, value.getDelivery() ? 1 : 0);
        stmt.bindLong(15, value.getPickup() ? 1 : 0);
      }
    };
    // The compiled delete is shared across calls through acquire and release rather than rebuilt
    // each time.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from store_contact";
        return _query;
      }
    };
  }

  // Binds NULL for a null value, because bindString on the statement rejects null.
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
    // The outer finally returns the statement to the shared pool even if the transaction throws.
    // The inner finally ends the transaction, rolling back unless setTransactionSuccessful ran.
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
  public void upsertAll(final List<StoreContactModel> models) {
    // One transaction covers the whole list; a failure on any model rolls back every row written
    // before it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStoreContactModel.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<StoreContactModel>> getList() {
    final String _sql = "select * from store_contact";
    // Takes no arguments and is reused for each emission until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"store_contact"}, new Callable<List<StoreContactModel>>() {
      @Override
      public List<StoreContactModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<StoreContactModel> _result = new ArrayList<StoreContactModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StoreContactModel _item = new StoreContactModel();
            // Column indices are resolved by name for every row and column, so cost grows with
            // both. A missing column throws.
            _item.setId(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
            _item.setName(readString(_cursor, "name"));
            _item.setAddress(readString(_cursor, "address"));
            _item.setNeighbor(readString(_cursor, "neighbor"));
            _item.setCity(readString(_cursor, "city"));
            _item.setUf(readString(_cursor, "uf"));
            _item.setZipCode(readString(_cursor, "zipCode"));
            _item.setLatitude(readString(_cursor, "latitude"));
            _item.setLongitude(readString(_cursor, "longitude"));
            _item.setUrlMaps(readString(_cursor, "urlMaps"));
            _item.setOpeningHours(readString(_cursor, "openingHours"));
            _item.setEmail(readString(_cursor, "email"));
            _item.setPhone(readString(_cursor, "phone"));
            // Any nonzero stored value reads back as true.
            _item.setDelivery(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "delivery")) != 0);
            _item.setPickup(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "pickup")) != 0);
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

  // Reads NULL as Java null and any other value as text; it throws if the column does not exist.
  private static String readString(Cursor _cursor, String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(_cursor, column);
    return _cursor.isNull(_index) ? null : _cursor.getString(_index);
  }

  // No type converters are needed because every column is a String, long or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
