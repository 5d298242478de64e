/*
 * Persists OrderDadosPagamentoModel objects in the order_dados_pagamento table through Room, using
 * the same pattern as the attachment mapping. Statement holders are built once in the constructor.
 * Every write runs in its own transaction that commits only if the statement returns without
 * throwing. get gives RxRoom a query bound to one order id, and RxRoom re-runs it whenever the
 * table changes, emitting a list of at most one row.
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

import br.com.dorlato.mobypharma.data.model.OrderDadosPagamentoModel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderDadosPagamentoDao_Impl extends OrderDadosPagamentoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OrderDadosPagamentoModel> __insertionAdapterOfOrderDadosPagamentoModel;

  private final EntityDeletionOrUpdateAdapter<OrderDadosPagamentoModel> __deletionAdapterOfOrderDadosPagamentoModel;

  private final EntityDeletionOrUpdateAdapter<OrderDadosPagamentoModel> __updateAdapterOfOrderDadosPagamentoModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OrderDadosPagamentoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderDadosPagamentoModel = new EntityInsertionAdapter<OrderDadosPagamentoModel>(__db) {
      @Override
      protected String createQuery() {
        // As with attachments, an id of 0 binds as NULL so the row is written without an explicit
        // id. REPLACE resolves conflicts by removing the clashing row first.
        return "INSERT OR REPLACE INTO `order_dados_pagamento` (`id`,`orderID`,`boletoUrl`,`barCodeNumber`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OrderDadosPagamentoModel value) {
        stmt.bindLong(1, value.getId());
        // orderID may be null and is then stored as SQL NULL. The read side restores it as a null
        // Long.
        if (value.getOrderID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getOrderID());
        }
        // boletoUrl and barCodeNumber are bound with no null branch, so callers are expected to
        // pass non-null values for both.
        stmt.bindString(3, value.getBoletoUrl());
        stmt.bindString(4, value.getBarCodeNumber());
      }
    };
    this.__deletionAdapterOfOrderDadosPagamentoModel = new EntityDeletionOrUpdateAdapter<OrderDadosPagamentoModel>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `order_dados_pagamento` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OrderDadosPagamentoModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfOrderDadosPagamentoModel = new EntityDeletionOrUpdateAdapter<OrderDadosPagamentoModel>(__db) {
      @Override
      protected String createQuery() {
        // The id is bound at position 1 and again at position 5 for the WHERE clause. A constraint
        // violation aborts the statement and throws.
        return "UPDATE OR ABORT `order_dados_pagamento` SET `id` = ?,`orderID` = ?,`boletoUrl` = ?,`barCodeNumber` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OrderDadosPagamentoModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getOrderID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getOrderID());
        }
        stmt.bindString(3, value.getBoletoUrl());
        stmt.bindString(4, value.getBarCodeNumber());
        // Repeats the id for the WHERE clause, so a row keeps its own id after the update.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from order_dados_pagamento";
        return _query;
      }
    };
  }

  @Override
  public long insert(final OrderDadosPagamentoModel course) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfOrderDadosPagamentoModel.insertAndReturnId(course);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<OrderDadosPagamentoModel> courses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id is returned per input model, in input order.
      final List<Long> _result = __insertionAdapterOfOrderDadosPagamentoModel.insertAndReturnIdsList(courses);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertAll(final List<OrderDadosPagamentoModel> courses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same INSERT OR REPLACE as insertAll, with the returned ids discarded.
      __insertionAdapterOfOrderDadosPagamentoModel.insert(courses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final OrderDadosPagamentoModel course) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOrderDadosPagamentoModel.handle(course);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteList(final List<OrderDadosPagamentoModel> course) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each model by its id within one transaction, so either all of the deletes commit
      // or none do. Models with no matching row are skipped without error.
      __deletionAdapterOfOrderDadosPagamentoModel.handleMultiple(course);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final OrderDadosPagamentoModel course) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOrderDadosPagamentoModel.handle(course);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The borrowed statement is handed back in the outer finally, even when the transaction fails.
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
  public Flowable<List<OrderDadosPagamentoModel>> get(final long orderID) {
    // With limit 1, the emitted list holds either zero or one model. It is empty when no payment
    // row exists for the order yet.
    final String _sql = "select * from `order_dados_pagamento` where orderID = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderID);
    // Naming the table makes RxRoom re-run the Callable and emit again after any write to
    // order_dados_pagamento.
    return RxRoom.createFlowable(__db, false, new String[]{"order_dados_pagamento"}, new Callable<List<OrderDadosPagamentoModel>>() {
      @Override
      public List<OrderDadosPagamentoModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "orderID");
          final int _cursorIndexOfBoletoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "boletoUrl");
          final int _cursorIndexOfBarCodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "barCodeNumber");
          final List<OrderDadosPagamentoModel> _result = new ArrayList<OrderDadosPagamentoModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OrderDadosPagamentoModel _item;
            final int _tmpId;
            // The id is read as an int, while writes bind it as a long.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Long _tmpOrderID;
            // Only orderID is null-checked on read. It mirrors the write side, where orderID is
            // the only field with a null branch.
            if (_cursor.isNull(_cursorIndexOfOrderID)) {
              _tmpOrderID = null;
            } else {
              _tmpOrderID = _cursor.getLong(_cursorIndexOfOrderID);
            }
            final String _tmpBoletoUrl;
            _tmpBoletoUrl = _cursor.getString(_cursorIndexOfBoletoUrl);
            final String _tmpBarCodeNumber;
            _tmpBarCodeNumber = _cursor.getString(_cursorIndexOfBarCodeNumber);
            _item = new OrderDadosPagamentoModel(_tmpId,_tmpOrderID,_tmpBoletoUrl,_tmpBarCodeNumber);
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

  // No type converters are needed for this table.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
