/*
 * Stores and streams the messages tied to an order in the `order_message` table, mapping each row
 * to an OrderMessageModel. The constructor prepares an insert-or-replace adapter, delete and
 * update adapters keyed on id, and two shared delete statements; the write methods run them within
 * a transaction on the shared RoomDatabase that commits only once setTransactionSuccessful is
 * reached. mensagem and dataCriacao are written and read as plain strings with no null handling,
 * unlike the other nullable columns. getList hands out a Flowable that emits the messages of one
 * orderID again after any change to the table.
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

import br.com.dorlato.mobypharma.data.model.OrderMessageModel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderMessageDao_Impl extends OrderMessageDao {
  // Every adapter and statement below is created against this database, and all transactions here
  // are opened on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OrderMessageModel> __insertionAdapterOfOrderMessageModel;

  private final EntityDeletionOrUpdateAdapter<OrderMessageModel> __deletionAdapterOfOrderMessageModel;

  private final EntityDeletionOrUpdateAdapter<OrderMessageModel> __updateAdapterOfOrderMessageModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByOrderID;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OrderMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderMessageModel = new EntityInsertionAdapter<OrderMessageModel>(__db) {
      @Override
      protected String createQuery() {
        // Binding 0 as id stores NULL through nullif, while a nonzero id is kept; OR REPLACE swaps
        // out any row that conflicts, so re-saving a message with an existing id overwrites it.
        return "INSERT OR REPLACE INTO `order_message` (`id`,`orderID`,`mensagem`,`dataCriacao`,`canalId`,`statusMensagemId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OrderMessageModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getOrderID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getOrderID());
        }
        // mensagem and dataCriacao have no bindNull branch, so callers must supply non-null
        // strings for both.
        stmt.bindString(3, value.getMensagem());
        stmt.bindString(4, value.getDataCriacao());
        // canalId and statusMensagemId are boxed and optional; null becomes a SQL NULL, any value
        // goes in as a long.
        if (value.getCanalId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCanalId());
        }
        if (value.getStatusMensagemId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getStatusMensagemId());
        }
      }
    };
    this.__deletionAdapterOfOrderMessageModel = new EntityDeletionOrUpdateAdapter<OrderMessageModel>(__db) {
      @Override
      protected String createQuery() {
        // Only the id placeholder is used; the rest of the model plays no part in which row goes.
        return "DELETE FROM `order_message` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OrderMessageModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfOrderMessageModel = new EntityDeletionOrUpdateAdapter<OrderMessageModel>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT fails the statement on a constraint clash instead of replacing a different row.
        return "UPDATE OR ABORT `order_message` SET `id` = ?,`orderID` = ?,`mensagem` = ?,`dataCriacao` = ?,`canalId` = ?,`statusMensagemId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OrderMessageModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getOrderID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getOrderID());
        }
        stmt.bindString(3, value.getMensagem());
        stmt.bindString(4, value.getDataCriacao());
        if (value.getCanalId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCanalId());
        }
        if (value.getStatusMensagemId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getStatusMensagemId());
        }
        // Slot 7 binds the same id as slot 1, so the WHERE finds the row by its own key and the
        // key itself stays unchanged.
        stmt.bindLong(7, value.getId());
      }
    };
    // Prepared lazily and reused across calls; acquire and release must always be paired.
    this.__preparedStmtOfDeleteByOrderID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from `order_message` where orderID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from order_message";
        return _query;
      }
    };
  }

  @Override
  public long insert(final OrderMessageModel entity) {
    // Guards against running this blocking write while a suspending transaction is in progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is the rowid written, letting a caller that passed id 0 find out the key the
      // row received.
      long _result = __insertionAdapterOfOrderMessageModel.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<OrderMessageModel> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One rowid per message, in input order; an error on any element rolls back the whole list.
      List<Long> _result = __insertionAdapterOfOrderMessageModel.insertAndReturnIdsList(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertAll(final List<OrderMessageModel> courses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts or replaces each message without returning ids.
      __insertionAdapterOfOrderMessageModel.insert(courses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final OrderMessageModel entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A message whose id has no row leaves the table untouched without error.
      __deletionAdapterOfOrderMessageModel.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteList(final List<OrderMessageModel> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletions share one transaction, so a failure part way leaves none of them applied.
      __deletionAdapterOfOrderMessageModel.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final OrderMessageModel entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Replaces all columns of the row keyed by the model's id, or does nothing if that id is
      // absent.
      __updateAdapterOfOrderMessageModel.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByOrderID(final long orderID) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before beginTransaction, and the outer finally gives the statement back
    // whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByOrderID.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, orderID);
    try {
      __db.beginTransaction();
      try {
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
    // Clears every message; release in the outer finally returns the statement even if the
    // transaction throws.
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
  public Flowable<List<OrderMessageModel>> getList(final long orderID) {
    // Built and bound once per call; every later emission reuses this bound query.
    final String _sql = "select * from `order_message` where orderID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderID);
    // Room watches `order_message`, so a write to any message, for any order, makes the Flowable
    // query again and emit a fresh list.
    return RxRoom.createFlowable(__db, false, new String[]{"order_message"}, new Callable<List<OrderMessageModel>>() {
      @Override
      public List<OrderMessageModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Index lookup by name, once per run, fails loudly if the table lacks one of these
          // columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "orderID");
          final int _cursorIndexOfMensagem = CursorUtil.getColumnIndexOrThrow(_cursor, "mensagem");
          final int _cursorIndexOfDataCriacao = CursorUtil.getColumnIndexOrThrow(_cursor, "dataCriacao");
          final int _cursorIndexOfCanalId = CursorUtil.getColumnIndexOrThrow(_cursor, "canalId");
          final int _cursorIndexOfStatusMensagemId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusMensagemId");
          final List<OrderMessageModel> _result = new ArrayList<OrderMessageModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderMessageModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Long _tmpOrderID;
            if (_cursor.isNull(_cursorIndexOfOrderID)) {
              _tmpOrderID = null;
            } else {
              _tmpOrderID = _cursor.getLong(_cursorIndexOfOrderID);
            }
            final String _tmpMensagem;
            // Read without an isNull check, matching the non-null strings the insert and update
            // adapters require.
            _tmpMensagem = _cursor.getString(_cursorIndexOfMensagem);
            final String _tmpDataCriacao;
            _tmpDataCriacao = _cursor.getString(_cursorIndexOfDataCriacao);
            final Integer _tmpCanalId;
            // A NULL canalId stays null rather than turning into a number.
            if (_cursor.isNull(_cursorIndexOfCanalId)) {
              _tmpCanalId = null;
            } else {
              _tmpCanalId = _cursor.getInt(_cursorIndexOfCanalId);
            }
            final Integer _tmpStatusMensagemId;
            if (_cursor.isNull(_cursorIndexOfStatusMensagemId)) {
              _tmpStatusMensagemId = null;
            } else {
              _tmpStatusMensagemId = _cursor.getInt(_cursorIndexOfStatusMensagemId);
            }
            // Arguments follow the model's constructor order; an order with no messages leaves the
            // list empty.
            _item = new OrderMessageModel(_tmpId,_tmpOrderID,_tmpMensagem,_tmpDataCriacao,_tmpCanalId,_tmpStatusMensagemId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed after every run, including one that throws during mapping.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returning the query to the pool must wait until this callable is finalized, since the
        // Flowable may rerun call at any time.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // No converters are declared, so the list is empty.
    return Collections.emptyList();
  }
}
