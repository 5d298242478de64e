/*
 * Keeps the `order_item` table in step with OrderItemModel objects: it inserts, replaces, updates
 * and deletes rows, and streams the items of one order. The constructor builds three adapters and
 * two shared statements once, and every write method reuses them inside a transaction on the same
 * RoomDatabase. A write commits only after setTransactionSuccessful, so an exception during the
 * work rolls it back in endTransaction. getList returns a Flowable that reruns its query whenever
 * `order_item` changes and maps each cursor row back into an OrderItemModel.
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

import br.com.dorlato.mobypharma.data.model.OrderItemModel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderItemDao_Impl extends OrderItemDao {
  // Shared by every adapter, statement and query here; each write opens and closes its own
  // transaction on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OrderItemModel> __insertionAdapterOfOrderItemModel;

  private final EntityDeletionOrUpdateAdapter<OrderItemModel> __deletionAdapterOfOrderItemModel;

  private final EntityDeletionOrUpdateAdapter<OrderItemModel> __updateAdapterOfOrderItemModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByOrderID;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OrderItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderItemModel = new EntityInsertionAdapter<OrderItemModel>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new model with id 0 is stored with a NULL
        // id while id 7 stays 7. OR REPLACE makes a row that conflicts with an existing one (for
        // example id 7 again) replace that row instead of failing.
        return "INSERT OR REPLACE INTO `order_item` (`id`,`orderID`,`descricao`,`precoTotal`,`precoUnitario`,`quantidade`,`statusItemPedidoId`,`statusItemPedidoDescricao`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OrderItemModel value) {
        // Placeholders are 1-based and follow the column list of the INSERT; id is a primitive, so
        // it is always bound.
        stmt.bindLong(1, value.getId());
        // bindLong takes a primitive, so a null Long must go through bindNull instead of being
        // unboxed.
        if (value.getOrderID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getOrderID());
        }
        if (value.getDescricao() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescricao());
        }
        // Prices and quantity are primitives in the model, so they are always bound with no null
        // branch.
        stmt.bindDouble(4, value.getPrecoTotal());
        stmt.bindDouble(5, value.getPrecoUnitario());
        stmt.bindLong(6, value.getQuantidade());
        if (value.getStatusItemPedidoId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getStatusItemPedidoId());
        }
        if (value.getStatusItemPedidoDescricao() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStatusItemPedidoDescricao());
        }
      }
    };
    this.__deletionAdapterOfOrderItemModel = new EntityDeletionOrUpdateAdapter<OrderItemModel>(__db) {
      @Override
      protected String createQuery() {
        // Matches on the key alone; every other field of the passed model is ignored.
        return "DELETE FROM `order_item` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OrderItemModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfOrderItemModel = new EntityDeletionOrUpdateAdapter<OrderItemModel>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement instead of replacing another
        // row.
        return "UPDATE OR ABORT `order_item` SET `id` = ?,`orderID` = ?,`descricao` = ?,`precoTotal` = ?,`precoUnitario` = ?,`quantidade` = ?,`statusItemPedidoId` = ?,`statusItemPedidoDescricao` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OrderItemModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getOrderID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getOrderID());
        }
        if (value.getDescricao() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescricao());
        }
        stmt.bindDouble(4, value.getPrecoTotal());
        stmt.bindDouble(5, value.getPrecoUnitario());
        stmt.bindLong(6, value.getQuantidade());
        if (value.getStatusItemPedidoId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getStatusItemPedidoId());
        }
        if (value.getStatusItemPedidoDescricao() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStatusItemPedidoDescricao());
        }
        // The ninth placeholder is the WHERE key; slots 1 and 9 both take getId, so an update
        // never moves a row to a new key, and a model with no matching row changes nothing.
        stmt.bindLong(9, value.getId());
      }
    };
    // Shared statements are compiled once and handed out by acquire; each caller must give its
    // statement back with release.
    this.__preparedStmtOfDeleteByOrderID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from `order_item` where orderID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from order_item";
        return _query;
      }
    };
  }

  @Override
  public long insert(final OrderItemModel entity) {
    // Stops a blocking call from being made while a suspending transaction is active on this
    // database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned value is the rowid of the inserted or replacing row, which is how a caller
      // learns the key chosen for a model whose id was 0.
      long _result = __insertionAdapterOfOrderItemModel.insertAndReturnId(entity);
      // Without this mark, endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<OrderItemModel> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives one id per element in list order; because the whole batch shares one transaction, a
      // failure on any element undoes all of them.
      List<Long> _result = __insertionAdapterOfOrderItemModel.insertAndReturnIdsList(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertAll(final List<OrderItemModel> courses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same INSERT OR REPLACE as insert but collects no ids, so conflicting rows are
      // overwritten and new ones added.
      __insertionAdapterOfOrderItemModel.insert(courses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final OrderItemModel entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row whose id matches; a model with no stored row deletes nothing and raises no
      // error.
      __deletionAdapterOfOrderItemModel.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteList(final List<OrderItemModel> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs one DELETE per model inside a single transaction, so the list is removed all together
      // or not at all.
      __deletionAdapterOfOrderItemModel.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final OrderItemModel entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rewrites every column of the row with the model's id; the count of rows changed is not
      // returned.
      __updateAdapterOfOrderItemModel.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByOrderID(final long orderID) {
    __db.assertNotSuspendingTransaction();
    // The orderID is bound before the transaction opens; the outer finally returns the statement
    // even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByOrderID.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, orderID);
    try {
      __db.beginTransaction();
      try {
        // Removes every item of that order in one statement; an orderID with no items simply
        // deletes nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByOrderID.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // No arguments to bind; the same acquire, transaction and release pattern as deleteByOrderID
    // clears the table.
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
  public Flowable<List<OrderItemModel>> getList(final long orderID) {
    // The statement is built and bound once per call and reused for every emission of the returned
    // Flowable.
    final String _sql = "select * from `order_item` where orderID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderID);
    // The table list tells Room which writes should trigger a new emission: any change to
    // `order_item`, even for another order, reruns call.
    return RxRoom.createFlowable(__db, false, new String[]{"order_item"}, new Callable<List<OrderItemModel>>() {
      @Override
      public List<OrderItemModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per run, throwing if one is absent, so the column
          // order of select * does not matter.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "orderID");
          final int _cursorIndexOfDescricao = CursorUtil.getColumnIndexOrThrow(_cursor, "descricao");
          final int _cursorIndexOfPrecoTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "precoTotal");
          final int _cursorIndexOfPrecoUnitario = CursorUtil.getColumnIndexOrThrow(_cursor, "precoUnitario");
          final int _cursorIndexOfQuantidade = CursorUtil.getColumnIndexOrThrow(_cursor, "quantidade");
          final int _cursorIndexOfStatusItemPedidoId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusItemPedidoId");
          final int _cursorIndexOfStatusItemPedidoDescricao = CursorUtil.getColumnIndexOrThrow(_cursor, "statusItemPedidoDescricao");
          // Sized to the row count, so an order with no items yields an empty list, not null.
          final List<OrderItemModel> _result = new ArrayList<OrderItemModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderItemModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Long _tmpOrderID;
            // isNull keeps a SQL NULL as a Java null, since reading it with getLong would give a
            // number instead.
            if (_cursor.isNull(_cursorIndexOfOrderID)) {
              _tmpOrderID = null;
            } else {
              _tmpOrderID = _cursor.getLong(_cursorIndexOfOrderID);
            }
            final String _tmpDescricao;
            if (_cursor.isNull(_cursorIndexOfDescricao)) {
              _tmpDescricao = null;
            } else {
              _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
            }
            final double _tmpPrecoTotal;
            // Prices and quantity are read without null checks because the model stores them as
            // primitives.
            _tmpPrecoTotal = _cursor.getDouble(_cursorIndexOfPrecoTotal);
            final double _tmpPrecoUnitario;
            _tmpPrecoUnitario = _cursor.getDouble(_cursorIndexOfPrecoUnitario);
            final int _tmpQuantidade;
            _tmpQuantidade = _cursor.getInt(_cursorIndexOfQuantidade);
            final Integer _tmpStatusItemPedidoId;
            if (_cursor.isNull(_cursorIndexOfStatusItemPedidoId)) {
              _tmpStatusItemPedidoId = null;
            } else {
              _tmpStatusItemPedidoId = _cursor.getInt(_cursorIndexOfStatusItemPedidoId);
            }
            final String _tmpStatusItemPedidoDescricao;
            if (_cursor.isNull(_cursorIndexOfStatusItemPedidoDescricao)) {
              _tmpStatusItemPedidoDescricao = null;
            } else {
              _tmpStatusItemPedidoDescricao = _cursor.getString(_cursorIndexOfStatusItemPedidoDescricao);
            }
            // Values go to the constructor in the order of the model's constructor arguments, not
            // of the SQL columns.
            _item = new OrderItemModel(_tmpId,_tmpOrderID,_tmpDescricao,_tmpPrecoTotal,_tmpPrecoUnitario,_tmpQuantidade,_tmpStatusItemPedidoId,_tmpStatusItemPedidoDescricao);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Each run closes its own cursor, so repeated emissions do not leak cursors.
          _cursor.close();
        }
      }

      // The bound query must outlive every rerun of call, so it goes back to the RoomSQLiteQuery
      // pool only when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list: no type converters are needed for the columns mapped here.
    return Collections.emptyList();
  }
}
