/*
 * Maps OrderAttachmentEntity objects to and from rows of the order_attachment table through Room.
 * The constructor builds one reusable statement holder for each kind of write (insert-or-replace,
 * delete by id, update by id, delete everything), all tied to the same RoomDatabase. Each write
 * method runs its holder inside its own transaction, and marks it successful only after the
 * statement returns, so any exception rolls it back. For reads, getList binds the order id once
 * and gives RxRoom a Callable, which re-runs the query and emits a fresh list whenever the table
 * changes.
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

import br.com.dorlato.mobypharma.data.model.OrderAttachmentEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderAttachmentDao_Impl extends OrderAttachmentDao {
  private final RoomDatabase __db;

  // Shared by insert, insertAll and upsertAll, so all three write through the same INSERT OR
  // REPLACE statement.
  private final EntityInsertionAdapter<OrderAttachmentEntity> __insertionAdapterOfOrderAttachmentEntity;

  private final EntityDeletionOrUpdateAdapter<OrderAttachmentEntity> __deletionAdapterOfOrderAttachmentEntity;

  private final EntityDeletionOrUpdateAdapter<OrderAttachmentEntity> __updateAdapterOfOrderAttachmentEntity;

  // Holds the table-wide delete statement; deleteAll borrows it for each call and hands it back
  // afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OrderAttachmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderAttachmentEntity = new EntityInsertionAdapter<OrderAttachmentEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so the row is written without an explicit id. For
        // example, id 0 binds NULL, while id 7 binds 7. With OR REPLACE, a conflicting existing
        // row is removed first, so the insert does not fail.
        return "INSERT OR REPLACE INTO `order_attachment` (`id`,`pedidoId`,`orderAttachmentType`,`title`,`description`,`conteudoArquivo`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OrderAttachmentEntity value) {
        // Placeholder positions 1 to 6 follow the column list above. The id is always bound as a
        // number, and the nullif in the SQL handles the 0 case.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPedidoId());
        // The type is nullable here and on the read side. Checking first binds SQL NULL instead of
        // unboxing a null value, which would throw.
        if (value.getOrderAttachmentType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOrderAttachmentType());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getConteudoArquivo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getConteudoArquivo());
        }
      }
    };
    this.__deletionAdapterOfOrderAttachmentEntity = new EntityDeletionOrUpdateAdapter<OrderAttachmentEntity>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched on id alone, so every other field of the entity passed in is ignored.
        return "DELETE FROM `order_attachment` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OrderAttachmentEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfOrderAttachmentEntity = new EntityDeletionOrUpdateAdapter<OrderAttachmentEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation cancel this statement and throw, instead of
        // replacing rows the way the insert does.
        return "UPDATE OR ABORT `order_attachment` SET `id` = ?,`pedidoId` = ?,`orderAttachmentType` = ?,`title` = ?,`description` = ?,`conteudoArquivo` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OrderAttachmentEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPedidoId());
        if (value.getOrderAttachmentType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOrderAttachmentType());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getConteudoArquivo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getConteudoArquivo());
        }
        // The seventh placeholder is the WHERE id. It takes the same value as position 1, so this
        // statement rewrites a row's other columns but never moves it to a new id.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from order_attachment";
        return _query;
      }
    };
  }

  @Override
  public long insert(final OrderAttachmentEntity course) {
    // Every write method follows the same order: a guard, then begin, then work, then mark
    // successful, then end. If an exception skips the success mark, endTransaction rolls the work
    // back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite reports for the row just written. When 0 was passed as the
      // id, this is the only way to learn the assigned id.
      final long _result = __insertionAdapterOfOrderAttachmentEntity.insertAndReturnId(course);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<OrderAttachmentEntity> courses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned ids match the input entities one to one and in the same order. An empty input
      // commits an empty transaction and returns an empty list.
      final List<Long> _result = __insertionAdapterOfOrderAttachmentEntity.insertAndReturnIdsList(courses);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertAll(final List<OrderAttachmentEntity> courses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the same statement as insertAll but discards the ids, so "upsert" here is exactly
      // INSERT OR REPLACE.
      __insertionAdapterOfOrderAttachmentEntity.insert(courses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final OrderAttachmentEntity course) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this id, nothing is deleted and no error is raised.
      __deletionAdapterOfOrderAttachmentEntity.handle(course);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final OrderAttachmentEntity course) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOrderAttachmentEntity.handle(course);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so the shared statement
    // is returned even if beginning or running the transaction throws.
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
  public Flowable<List<OrderAttachmentEntity>> getList(final long pedidoId) {
    final String _sql = "select * from `order_attachment` where pedidoId = ?";
    // Takes a pooled query that has room for one bound argument. It must stay bound for as long as
    // the Flowable can re-run it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pedidoId);
    // The table name tells RxRoom which invalidations trigger a re-query. false means the query is
    // not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"order_attachment"}, new Callable<List<OrderAttachmentEntity>>() {
      @Override
      public List<OrderAttachmentEntity> call() throws Exception {
        // Runs again on every emission. If no attachments match the order id, the loop adds
        // nothing and an empty list is emitted.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, and the lookup throws if a column
          // is missing from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPedidoId = CursorUtil.getColumnIndexOrThrow(_cursor, "pedidoId");
          final int _cursorIndexOfOrderAttachmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderAttachmentType");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfConteudoArquivo = CursorUtil.getColumnIndexOrThrow(_cursor, "conteudoArquivo");
          // The list is presized to the cursor's row count, which is also the number of entities
          // produced.
          final List<OrderAttachmentEntity> _result = new ArrayList<OrderAttachmentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OrderAttachmentEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpPedidoId;
            _tmpPedidoId = _cursor.getLong(_cursorIndexOfPedidoId);
            final Integer _tmpOrderAttachmentType;
            // Nullable columns are checked first, because getInt on a NULL column would give 0
            // instead of null.
            if (_cursor.isNull(_cursorIndexOfOrderAttachmentType)) {
              _tmpOrderAttachmentType = null;
            } else {
              _tmpOrderAttachmentType = _cursor.getInt(_cursorIndexOfOrderAttachmentType);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpConteudoArquivo;
            if (_cursor.isNull(_cursorIndexOfConteudoArquivo)) {
              _tmpConteudoArquivo = null;
            } else {
              _tmpConteudoArquivo = _cursor.getString(_cursorIndexOfConteudoArquivo);
            }
            _item = new OrderAttachmentEntity(_tmpId,_tmpPedidoId,_tmpOrderAttachmentType,_tmpTitle,_tmpDescription,_tmpConteudoArquivo);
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

  // Reports that no type converters are needed for this mapping.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
