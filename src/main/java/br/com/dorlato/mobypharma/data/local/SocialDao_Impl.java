/*
 * Implements SocialDao on one RoomDatabase. An insertion adapter built once in the constructor
 * turns each SocialModel into an INSERT OR REPLACE row, and upsertAll runs it over a list inside a
 * single transaction. getList wraps a reusable select in a Flowable that re-runs whenever the
 * social table is invalidated. The select statement lives as long as the Flowable's callable.
 */
package br.com.dorlato.mobypharma.data.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.dorlato.mobypharma.data.model.SocialModel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of SocialDao over the social table, keyed by nome: upserting an entry with
 * a known nome replaces it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SocialDao_Impl extends SocialDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SocialModel> __insertionAdapterOfSocialModel;

  public SocialDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSocialModel = new EntityInsertionAdapter<SocialModel>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes the bind positions used in bind, so both must change
        // together.
        return "INSERT OR REPLACE INTO `social` (`nome`,`valor`,`type`,`descricao`,`icon`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SocialModel value) {
        // nome, type and icon are bound with no null check, and bindString rejects null, so the
        // model must supply them. Only valor and descricao may be null.
        stmt.bindString(1, value.getNome());
        if (value.getValor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValor());
        }
        stmt.bindString(3, value.getType());
        if (value.getDescricao() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescricao());
        }
        stmt.bindString(5, value.getIcon());
      }
    };
  }

  @Override
  public void upsertAll(final List<SocialModel> models) {
    // All rows go in one transaction. If any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back the whole list. An empty list commits nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSocialModel.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<SocialModel>> getList() {
    final String _sql = "select * from social";
    // Acquired with zero arguments and reused for every emission rather than per query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only the social table; each change reruns call on Room's query path and emits the
    // fresh list.
    return RxRoom.createFlowable(__db, false, new String[]{"social"}, new Callable<List<SocialModel>>() {
      @Override
      public List<SocialModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name once per run; a missing column throws instead of reading
          // the wrong field.
          final int _cursorIndexOfNome = CursorUtil.getColumnIndexOrThrow(_cursor, "nome");
          final int _cursorIndexOfValor = CursorUtil.getColumnIndexOrThrow(_cursor, "valor");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDescricao = CursorUtil.getColumnIndexOrThrow(_cursor, "descricao");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final List<SocialModel> _result = new ArrayList<SocialModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpValor = _cursor.isNull(_cursorIndexOfValor) ? null : _cursor.getString(_cursorIndexOfValor);
            final String _tmpDescricao = _cursor.isNull(_cursorIndexOfDescricao) ? null : _cursor.getString(_cursorIndexOfDescricao);
            _result.add(new SocialModel(_cursor.getString(_cursorIndexOfNome), _tmpValor, _cursor.getString(_cursorIndexOfType), _tmpDescricao, _cursor.getString(_cursorIndexOfIcon)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query is returned to Room's pool only when the callable is collected.
        _statement.release();
      }
    });
  }

  // No type converters are needed because every column maps to a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
