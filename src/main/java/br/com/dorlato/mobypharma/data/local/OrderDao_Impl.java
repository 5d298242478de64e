/*
 * Stores and reads order rows in the SQLite table `order` through Room, mapping each of its 41
 * columns to and from an OrderModel. Writes go through statement helpers built once in the
 * constructor: insert-or-replace, delete by id, full-row update by id, and one shared DELETE-all
 * statement. Each write method wraps its single helper call in a database transaction, so a
 * failure leaves no partial change. Reads acquire a pooled RoomSQLiteQuery and hand RxRoom a
 * Callable, which RxRoom re-runs and re-emits whenever the `order` table changes. The two binders
 * and the three row readers must list the same columns with the same conversions, so a field added
 * in one place needs the matching change in all of them.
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

import br.com.dorlato.mobypharma.data.model.OrderModel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete OrderDao in which each method runs one fixed SQL statement. Its only fields are the
 * database and the statement helpers, created once per database instance and reused by every call.
 */
public final class OrderDao_Impl extends OrderDao {
  /**
   * Database that every helper and query here is bound to. All transactions are opened and closed
   * on it, and RxRoom watches it for changes to the `order` table.
   */
  private final RoomDatabase __db;

  /**
   * Insert helper shared by insert, insertAll and upsertAll. Its SQL is INSERT OR REPLACE, so all
   * three overwrite an existing row on a key conflict instead of failing.
   */
  private final EntityInsertionAdapter<OrderModel> __insertionAdapterOfOrderModel;

  /**
   * Converter instance used only for qrGeneratedAt, in both directions. Writes call
   * dateToTimestamp and reads call fromTimestamp, so whatever Long the first produces is what the
   * second receives back from the column.
   */
  private final TypeConverters __typeConverters = new TypeConverters();

  /**
   * Deletes by primary key alone. No other field of the passed model is read, so a model that
   * carries only the right id is enough to remove the row.
   */
  private final EntityDeletionOrUpdateAdapter<OrderModel> __deletionAdapterOfOrderModel;

  /**
   * Rewrites every column of the row whose id matches the model's id. Fields left null on the
   * model overwrite the stored values with NULL rather than keeping them.
   */
  private final EntityDeletionOrUpdateAdapter<OrderModel> __updateAdapterOfOrderModel;

  /**
   * Reusable DELETE-all statement. Each acquire must be paired with a release so the compiled
   * statement can be handed out again on the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds every write helper up front against the given database. No SQL runs here, because each
   * helper compiles its statement only when it is first used.
   */
  public OrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderModel = new EntityInsertionAdapter<OrderModel>(__db) {
      @Override
      protected String createQuery() {
        // On a collision with the primary key or another uniqueness constraint, INSERT OR REPLACE
        // deletes the old row and writes this one. The first value is wrapped in nullif(?, 0), so
        // an id of 0 reaches the table as NULL and SQLite assigns the key. For example, a model
        // with id 0 is stored under a fresh id such as 13, while a model with id 5 replaces row 5.
        return "INSERT OR REPLACE INTO `order` (`id`,`apiid`,`numeroPedido`,`tituloPedido`,`statusPedidoId`,`statusPedidoDescricao`,`statusMensagensPedidoId`,`statusPedidoPago`,`precoTotal`,`dataCriacao`,`porcentagemAdcional`,`valorAdicional`,`porcentagemDesconto`,`valorDesconto`,`tipoLiberacaoPagamento`,`tipoRetiradaPedido`,`novasMensagensCount`,`lojaVirtualPedidoId`,`canalId`,`filialId`,`flagLido`,`sync`,`enderecoId`,`observacoesAdicionais`,`valorItens`,`valorTotal`,`tipoEnderecoId`,`endereco`,`cidade`,`estado`,`cep`,`numero`,`bairro`,`complemento`,`formaPagamentoID`,`valorPagamento`,`ultimaMensagem`,`qrGeneratedAt`,`registrationId`,`pixQRImage`,`pixQRString`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 41 in exactly the order of the column list above; placeholder n
      // feeds column n. Reordering either side would store values in the wrong columns without any
      // error. Nullable fields get an explicit null branch that binds SQL NULL. Numbers go through
      // bindLong or bindDouble, and text goes through bindString.
      @Override
      protected void bind(SupportSQLiteStatement stmt, OrderModel value) {
        // The id is bound unchanged. The nullif in the SQL, not this code, is what turns 0 into an
        // auto-assigned key.
        stmt.bindLong(1, value.getId());
        // apiid is optional. Leaving it null is one of the two conditions that later make
        // getListToSyncInAPI select this row, since that query picks rows whose apiid is NULL.
        if (value.getApiid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getApiid());
        }
        // numeroPedido, tituloPedido and statusPedidoId are written with no null branch, unlike
        // the optional fields around them. The model must always carry values for all three.
        stmt.bindLong(3, value.getNumeroPedido());
        stmt.bindString(4, value.getTituloPedido());
        stmt.bindLong(5, value.getStatusPedidoId());
        if (value.getStatusPedidoDescricao() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatusPedidoDescricao());
        }
        // statusMensagensPedidoId and statusPedidoPago are also bound unconditionally as integers.
        // Any value the model holds, including 0, is stored as given.
        stmt.bindLong(7, value.getStatusMensagensPedidoId());
        stmt.bindLong(8, value.getStatusPedidoPago());
        // precoTotal is bound with bindDouble and no null check. The amounts that follow do have a
        // null branch, so only they can be stored as NULL.
        stmt.bindDouble(9, value.getPrecoTotal());
        // dataCriacao is stored as text exactly as the model holds it. No date conversion happens
        // here, unlike qrGeneratedAt further down.
        stmt.bindString(10, value.getDataCriacao());
        // porcentagemAdcional, valorAdicional, porcentagemDesconto and valorDesconto each bind
        // NULL when absent. A stored 0.0 and a missing value therefore stay distinguishable when
        // the row is read back.
        if (value.getPorcentagemAdcional() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getPorcentagemAdcional());
        }
        if (value.getValorAdicional() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getValorAdicional());
        }
        if (value.getPorcentagemDesconto() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getPorcentagemDesconto());
        }
        if (value.getValorDesconto() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getValorDesconto());
        }
        // Three more required integers: tipoLiberacaoPagamento, tipoRetiradaPedido and
        // novasMensagensCount. Each is bound without a null branch.
        stmt.bindLong(15, value.getTipoLiberacaoPagamento());
        stmt.bindLong(16, value.getTipoRetiradaPedido());
        stmt.bindLong(17, value.getNovasMensagensCount());
        // lojaVirtualPedidoId, canalId and filialId are nullable integers. Each keeps NULL rather
        // than collapsing to 0, and the readers restore null the same way.
        if (value.getLojaVirtualPedidoId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getLojaVirtualPedidoId());
        }
        if (value.getCanalId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getCanalId());
        }
        if (value.getFilialId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getFilialId());
        }
        // flagLido has three states. null stays NULL, true becomes 1 and false becomes 0, and the
        // readers reverse this with the same three cases.
        final Integer _tmp;
        if (value.getFlagLido() == null) {
          _tmp = null;
        } else {
          _tmp = value.getFlagLido() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp);
        }
        // sync is a primitive boolean with no null case, so column 22 always receives 0 or 1.
        // getListToSyncInAPI relies on this when it compares sync with 1.
        final int _tmp_1;
        _tmp_1 = value.getSync() ? 1 : 0;
        stmt.bindLong(22, _tmp_1);
        // enderecoId is bound with bindLong and read back with getLong. It is the one optional id
        // column handled as a Long rather than an Integer.
        if (value.getEnderecoId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getEnderecoId());
        }
        // From here through placeholder 37, every field is optional and follows one pattern: null
        // binds NULL, and any other value is bound with the method matching its type.
        if (value.getObservacoesAdicionais() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getObservacoesAdicionais());
        }
        if (value.getValorItens() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, value.getValorItens());
        }
        if (value.getValorTotal() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindDouble(26, value.getValorTotal());
        }
        if (value.getTipoEnderecoId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getTipoEnderecoId());
        }
        // endereco, cidade, estado, cep, numero, bairro and complemento are separate nullable
        // columns, all bound as strings. cep and numero are strings too, so their text is stored
        // exactly as given.
        if (value.getEndereco() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getEndereco());
        }
        if (value.getCidade() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getCidade());
        }
        if (value.getEstado() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getEstado());
        }
        if (value.getCep() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getCep());
        }
        if (value.getNumero() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getNumero());
        }
        if (value.getBairro() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getBairro());
        }
        if (value.getComplemento() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getComplemento());
        }
        // formaPagamentoID is an optional integer and valorPagamento an optional double. Each is
        // null-checked independently, so one may be set while the other is NULL.
        if (value.getFormaPagamentoID() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getFormaPagamentoID());
        }
        if (value.getValorPagamento() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindDouble(36, value.getValorPagamento());
        }
        if (value.getUltimaMensagem() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getUltimaMensagem());
        }
        // qrGeneratedAt goes through dateToTimestamp first, and the null check is made on the
        // converted Long. Whenever the converter returns null, the column is stored as NULL.
        final Long _tmp_2 = __typeConverters.dateToTimestamp(value.getQrGeneratedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, _tmp_2);
        }
        // The last three fields, registrationId, pixQRImage and pixQRString, are optional strings.
        // They are stored as given, with no length limit applied here.
        if (value.getRegistrationId() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getRegistrationId());
        }
        if (value.getPixQRImage() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getPixQRImage());
        }
        if (value.getPixQRString() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getPixQRString());
        }
      }
    };
    // Delete helper. Only placeholder 1 is used, so the row is found by id and nothing else in the
    // model matters.
    this.__deletionAdapterOfOrderModel = new EntityDeletionOrUpdateAdapter<OrderModel>(__db) {
      @Override
      protected String createQuery() {
        // Deleting an id that has no row matches nothing and raises no error.
        return "DELETE FROM `order` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OrderModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Full-row update helper, keyed by the model's id at bind time.
    this.__updateAdapterOfOrderModel = new EntityDeletionOrUpdateAdapter<OrderModel>(__db) {
      @Override
      protected String createQuery() {
        // Under UPDATE OR ABORT, new values that break a constraint make the statement fail and
        // throw. update then never marks its transaction successful, so no change is kept. The SET
        // list has 41 placeholders and the WHERE clause adds a 42nd.
        return "UPDATE OR ABORT `order` SET `id` = ?,`apiid` = ?,`numeroPedido` = ?,`tituloPedido` = ?,`statusPedidoId` = ?,`statusPedidoDescricao` = ?,`statusMensagensPedidoId` = ?,`statusPedidoPago` = ?,`precoTotal` = ?,`dataCriacao` = ?,`porcentagemAdcional` = ?,`valorAdicional` = ?,`porcentagemDesconto` = ?,`valorDesconto` = ?,`tipoLiberacaoPagamento` = ?,`tipoRetiradaPedido` = ?,`novasMensagensCount` = ?,`lojaVirtualPedidoId` = ?,`canalId` = ?,`filialId` = ?,`flagLido` = ?,`sync` = ?,`enderecoId` = ?,`observacoesAdicionais` = ?,`valorItens` = ?,`valorTotal` = ?,`tipoEnderecoId` = ?,`endereco` = ?,`cidade` = ?,`estado` = ?,`cep` = ?,`numero` = ?,`bairro` = ?,`complemento` = ?,`formaPagamentoID` = ?,`valorPagamento` = ?,`ultimaMensagem` = ?,`qrGeneratedAt` = ?,`registrationId` = ?,`pixQRImage` = ?,`pixQRString` = ? WHERE `id` = ?";
      }

      // Placeholders 1 to 41 use the same order and conversions as the insert binder, and the id
      // is bound once more for the WHERE clause. Any change to one binder must be copied into the
      // other, or updates and inserts would store fields differently.
      @Override
      protected void bind(SupportSQLiteStatement stmt, OrderModel value) {
        // Setting id to the same value it is matched by leaves the key unchanged. A model whose id
        // has no row updates nothing.
        stmt.bindLong(1, value.getId());
        if (value.getApiid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getApiid());
        }
        stmt.bindLong(3, value.getNumeroPedido());
        stmt.bindString(4, value.getTituloPedido());
        // Required fields carry no null branch here either, so an update needs the same non-null
        // values an insert does.
        stmt.bindLong(5, value.getStatusPedidoId());
        if (value.getStatusPedidoDescricao() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatusPedidoDescricao());
        }
        stmt.bindLong(7, value.getStatusMensagensPedidoId());
        stmt.bindLong(8, value.getStatusPedidoPago());
        stmt.bindDouble(9, value.getPrecoTotal());
        stmt.bindString(10, value.getDataCriacao());
        // Optional amounts bind NULL when absent. An update made with a null amount therefore
        // erases a value previously stored in that column.
        if (value.getPorcentagemAdcional() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getPorcentagemAdcional());
        }
        if (value.getValorAdicional() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getValorAdicional());
        }
        if (value.getPorcentagemDesconto() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getPorcentagemDesconto());
        }
        if (value.getValorDesconto() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getValorDesconto());
        }
        stmt.bindLong(15, value.getTipoLiberacaoPagamento());
        stmt.bindLong(16, value.getTipoRetiradaPedido());
        stmt.bindLong(17, value.getNovasMensagensCount());
        if (value.getLojaVirtualPedidoId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getLojaVirtualPedidoId());
        }
        if (value.getCanalId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getCanalId());
        }
        if (value.getFilialId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getFilialId());
        }
        // The three-state flagLido is written on every update as well. Saving a model whose
        // flagLido is null clears a stored true or false back to NULL.
        final Integer _tmp;
        if (value.getFlagLido() == null) {
          _tmp = null;
        } else {
          _tmp = value.getFlagLido() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp);
        }
        // sync is rewritten on every update. Saving a model with sync false puts the row back into
        // getListToSyncInAPI, even when only another field changed.
        final int _tmp_1;
        _tmp_1 = value.getSync() ? 1 : 0;
        stmt.bindLong(22, _tmp_1);
        if (value.getEnderecoId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getEnderecoId());
        }
        if (value.getObservacoesAdicionais() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getObservacoesAdicionais());
        }
        if (value.getValorItens() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, value.getValorItens());
        }
        if (value.getValorTotal() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindDouble(26, value.getValorTotal());
        }
        if (value.getTipoEnderecoId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getTipoEnderecoId());
        }
        if (value.getEndereco() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getEndereco());
        }
        if (value.getCidade() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getCidade());
        }
        if (value.getEstado() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getEstado());
        }
        if (value.getCep() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getCep());
        }
        if (value.getNumero() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getNumero());
        }
        if (value.getBairro() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getBairro());
        }
        if (value.getComplemento() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getComplemento());
        }
        if (value.getFormaPagamentoID() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getFormaPagamentoID());
        }
        if (value.getValorPagamento() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindDouble(36, value.getValorPagamento());
        }
        if (value.getUltimaMensagem() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getUltimaMensagem());
        }
        // This is the same converter call as on the insert path, so inserted and updated rows
        // store qrGeneratedAt in the same form.
        final Long _tmp_2 = __typeConverters.dateToTimestamp(value.getQrGeneratedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, _tmp_2);
        }
        if (value.getRegistrationId() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getRegistrationId());
        }
        if (value.getPixQRImage() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getPixQRImage());
        }
        if (value.getPixQRString() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getPixQRString());
        }
        // Placeholder 42 feeds WHERE `id` = ? and reads getId() again. For a model with id 9 the
        // statement becomes SET `id` = 9, … WHERE `id` = 9, and it touches only row 9.
        stmt.bindLong(42, value.getId());
      }
    };
    // Statement for deleteAll, kept in a SharedSQLiteStatement so repeated calls reuse one
    // compiled statement while it is free.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in `order` is removed, including rows that
        // getListToSyncInAPI would still report.
        final String _query = "delete from `order`";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one order and returns the row id SQLite reports for the written row. For a
   * model with id 0 this is the newly assigned key; the model object itself is not updated with
   * it.
   */
  @Override
  public long insert(final OrderModel items) {
    // Room's check, made before the transaction starts, that this blocking call is not being made
    // from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction opens before the write and closes in finally. Only setTransactionSuccessful,
    // reached after the write returns, makes endTransaction commit, so an exception from the write
    // rolls it back.
    __db.beginTransaction();
    try {
      // The result is captured before the success mark so it can be returned once the transaction
      // commits in finally.
      final long _result = __insertionAdapterOfOrderModel.insertAndReturnId(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<OrderModel> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One compiled statement is re-bound for each item, so the returned list has the same size
      // as the input. An empty input writes nothing and returns an empty list.
      List<Long> _result = __insertionAdapterOfOrderModel.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertAll(final List<OrderModel> courses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This overload of insert returns nothing, so callers cannot learn the keys assigned to
      // items inserted with id 0.
      __insertionAdapterOfOrderModel.insert(courses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final OrderModel item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds only getId(), so the other fields of item may be stale or empty without
      // affecting which row is removed.
      __deletionAdapterOfOrderModel.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteList(final List<OrderModel> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple re-binds the delete statement once per item. An empty list runs no delete,
      // and the transaction still commits.
      __deletionAdapterOfOrderModel.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final OrderModel item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of updated rows is discarded here. Calling update for an unknown id therefore
      // looks the same to the caller as a successful update.
      __updateAdapterOfOrderModel.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally. It goes
    // back to the shared slot even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed, which this method does not use.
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
  public Flowable<List<OrderModel>> getList() {
    // There is no ORDER BY, so rows arrive in whatever order SQLite scans the table. Callers that
    // need a fixed order must sort the list.
    final String _sql = "select * from `order`";
    // The query takes no arguments. The acquired query belongs to the Callable for the stream's
    // whole life and is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means each run is not wrapped in a transaction. The table array lists the tables whose
    // changes trigger a new run, and here that is `order` alone.
    return RxRoom.createFlowable(__db, false, new String[]{"order"}, new Callable<List<OrderModel>>() {
      @Override
      public List<OrderModel> call() throws Exception {
        // Each run opens a new cursor over the same query. The finally below closes it before
        // returning, so no cursor outlives one emission.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run rather than by position.
          // getColumnIndexOrThrow fails at once if the table lacks a column this mapping expects,
          // instead of reading the wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfApiid = CursorUtil.getColumnIndexOrThrow(_cursor, "apiid");
          final int _cursorIndexOfNumeroPedido = CursorUtil.getColumnIndexOrThrow(_cursor, "numeroPedido");
          final int _cursorIndexOfTituloPedido = CursorUtil.getColumnIndexOrThrow(_cursor, "tituloPedido");
          final int _cursorIndexOfStatusPedidoId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusPedidoId");
          final int _cursorIndexOfStatusPedidoDescricao = CursorUtil.getColumnIndexOrThrow(_cursor, "statusPedidoDescricao");
          final int _cursorIndexOfStatusMensagensPedidoId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusMensagensPedidoId");
          final int _cursorIndexOfStatusPedidoPago = CursorUtil.getColumnIndexOrThrow(_cursor, "statusPedidoPago");
          final int _cursorIndexOfPrecoTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "precoTotal");
          final int _cursorIndexOfDataCriacao = CursorUtil.getColumnIndexOrThrow(_cursor, "dataCriacao");
          final int _cursorIndexOfPorcentagemAdcional = CursorUtil.getColumnIndexOrThrow(_cursor, "porcentagemAdcional");
          final int _cursorIndexOfValorAdicional = CursorUtil.getColumnIndexOrThrow(_cursor, "valorAdicional");
          final int _cursorIndexOfPorcentagemDesconto = CursorUtil.getColumnIndexOrThrow(_cursor, "porcentagemDesconto");
          final int _cursorIndexOfValorDesconto = CursorUtil.getColumnIndexOrThrow(_cursor, "valorDesconto");
          final int _cursorIndexOfTipoLiberacaoPagamento = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoLiberacaoPagamento");
          final int _cursorIndexOfTipoRetiradaPedido = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoRetiradaPedido");
          final int _cursorIndexOfNovasMensagensCount = CursorUtil.getColumnIndexOrThrow(_cursor, "novasMensagensCount");
          final int _cursorIndexOfLojaVirtualPedidoId = CursorUtil.getColumnIndexOrThrow(_cursor, "lojaVirtualPedidoId");
          final int _cursorIndexOfCanalId = CursorUtil.getColumnIndexOrThrow(_cursor, "canalId");
          final int _cursorIndexOfFilialId = CursorUtil.getColumnIndexOrThrow(_cursor, "filialId");
          final int _cursorIndexOfFlagLido = CursorUtil.getColumnIndexOrThrow(_cursor, "flagLido");
          final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
          final int _cursorIndexOfEnderecoId = CursorUtil.getColumnIndexOrThrow(_cursor, "enderecoId");
          final int _cursorIndexOfObservacoesAdicionais = CursorUtil.getColumnIndexOrThrow(_cursor, "observacoesAdicionais");
          final int _cursorIndexOfValorItens = CursorUtil.getColumnIndexOrThrow(_cursor, "valorItens");
          final int _cursorIndexOfValorTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "valorTotal");
          final int _cursorIndexOfTipoEnderecoId = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoEnderecoId");
          final int _cursorIndexOfEndereco = CursorUtil.getColumnIndexOrThrow(_cursor, "endereco");
          final int _cursorIndexOfCidade = CursorUtil.getColumnIndexOrThrow(_cursor, "cidade");
          final int _cursorIndexOfEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "estado");
          final int _cursorIndexOfCep = CursorUtil.getColumnIndexOrThrow(_cursor, "cep");
          final int _cursorIndexOfNumero = CursorUtil.getColumnIndexOrThrow(_cursor, "numero");
          final int _cursorIndexOfBairro = CursorUtil.getColumnIndexOrThrow(_cursor, "bairro");
          final int _cursorIndexOfComplemento = CursorUtil.getColumnIndexOrThrow(_cursor, "complemento");
          final int _cursorIndexOfFormaPagamentoID = CursorUtil.getColumnIndexOrThrow(_cursor, "formaPagamentoID");
          final int _cursorIndexOfValorPagamento = CursorUtil.getColumnIndexOrThrow(_cursor, "valorPagamento");
          final int _cursorIndexOfUltimaMensagem = CursorUtil.getColumnIndexOrThrow(_cursor, "ultimaMensagem");
          final int _cursorIndexOfQrGeneratedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "qrGeneratedAt");
          final int _cursorIndexOfRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationId");
          final int _cursorIndexOfPixQRImage = CursorUtil.getColumnIndexOrThrow(_cursor, "pixQRImage");
          final int _cursorIndexOfPixQRString = CursorUtil.getColumnIndexOrThrow(_cursor, "pixQRString");
          // The list is sized from the cursor's row count so it does not grow while it fills. Zero
          // rows give an empty list, and that empty list is still emitted.
          final List<OrderModel> _result = new ArrayList<OrderModel>(_cursor.getCount());
          // Each row becomes a new OrderModel, filled through setters in the same field order the
          // binders use.
          while(_cursor.moveToNext()) {
            final OrderModel _item;
            _item = new OrderModel();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final Integer _tmpApiid;
            // Nullable columns are tested with isNull before reading, because getInt and getDouble
            // return primitives that cannot express a missing value.
            if (_cursor.isNull(_cursorIndexOfApiid)) {
              _tmpApiid = null;
            } else {
              _tmpApiid = _cursor.getInt(_cursorIndexOfApiid);
            }
            _item.setApiid(_tmpApiid);
            final int _tmpNumeroPedido;
            // Required columns are read without an isNull test, mirroring how the binders write
            // them with no null branch.
            _tmpNumeroPedido = _cursor.getInt(_cursorIndexOfNumeroPedido);
            _item.setNumeroPedido(_tmpNumeroPedido);
            final String _tmpTituloPedido;
            _tmpTituloPedido = _cursor.getString(_cursorIndexOfTituloPedido);
            _item.setTituloPedido(_tmpTituloPedido);
            final int _tmpStatusPedidoId;
            _tmpStatusPedidoId = _cursor.getInt(_cursorIndexOfStatusPedidoId);
            _item.setStatusPedidoId(_tmpStatusPedidoId);
            final String _tmpStatusPedidoDescricao;
            if (_cursor.isNull(_cursorIndexOfStatusPedidoDescricao)) {
              _tmpStatusPedidoDescricao = null;
            } else {
              _tmpStatusPedidoDescricao = _cursor.getString(_cursorIndexOfStatusPedidoDescricao);
            }
            _item.setStatusPedidoDescricao(_tmpStatusPedidoDescricao);
            final int _tmpStatusMensagensPedidoId;
            _tmpStatusMensagensPedidoId = _cursor.getInt(_cursorIndexOfStatusMensagensPedidoId);
            _item.setStatusMensagensPedidoId(_tmpStatusMensagensPedidoId);
            final int _tmpStatusPedidoPago;
            _tmpStatusPedidoPago = _cursor.getInt(_cursorIndexOfStatusPedidoPago);
            _item.setStatusPedidoPago(_tmpStatusPedidoPago);
            final double _tmpPrecoTotal;
            _tmpPrecoTotal = _cursor.getDouble(_cursorIndexOfPrecoTotal);
            _item.setPrecoTotal(_tmpPrecoTotal);
            final String _tmpDataCriacao;
            _tmpDataCriacao = _cursor.getString(_cursorIndexOfDataCriacao);
            _item.setDataCriacao(_tmpDataCriacao);
            // Amount columns come back as boxed Double. A NULL stays null on the model instead of
            // becoming 0.0.
            final Double _tmpPorcentagemAdcional;
            if (_cursor.isNull(_cursorIndexOfPorcentagemAdcional)) {
              _tmpPorcentagemAdcional = null;
            } else {
              _tmpPorcentagemAdcional = _cursor.getDouble(_cursorIndexOfPorcentagemAdcional);
            }
            _item.setPorcentagemAdcional(_tmpPorcentagemAdcional);
            final Double _tmpValorAdicional;
            if (_cursor.isNull(_cursorIndexOfValorAdicional)) {
              _tmpValorAdicional = null;
            } else {
              _tmpValorAdicional = _cursor.getDouble(_cursorIndexOfValorAdicional);
            }
            _item.setValorAdicional(_tmpValorAdicional);
            final Double _tmpPorcentagemDesconto;
            if (_cursor.isNull(_cursorIndexOfPorcentagemDesconto)) {
              _tmpPorcentagemDesconto = null;
            } else {
              _tmpPorcentagemDesconto = _cursor.getDouble(_cursorIndexOfPorcentagemDesconto);
            }
            _item.setPorcentagemDesconto(_tmpPorcentagemDesconto);
            final Double _tmpValorDesconto;
            if (_cursor.isNull(_cursorIndexOfValorDesconto)) {
              _tmpValorDesconto = null;
            } else {
              _tmpValorDesconto = _cursor.getDouble(_cursorIndexOfValorDesconto);
            }
            _item.setValorDesconto(_tmpValorDesconto);
            final int _tmpTipoLiberacaoPagamento;
            _tmpTipoLiberacaoPagamento = _cursor.getInt(_cursorIndexOfTipoLiberacaoPagamento);
            _item.setTipoLiberacaoPagamento(_tmpTipoLiberacaoPagamento);
            final int _tmpTipoRetiradaPedido;
            _tmpTipoRetiradaPedido = _cursor.getInt(_cursorIndexOfTipoRetiradaPedido);
            _item.setTipoRetiradaPedido(_tmpTipoRetiradaPedido);
            final int _tmpNovasMensagensCount;
            _tmpNovasMensagensCount = _cursor.getInt(_cursorIndexOfNovasMensagensCount);
            _item.setNovasMensagensCount(_tmpNovasMensagensCount);
            final Integer _tmpLojaVirtualPedidoId;
            if (_cursor.isNull(_cursorIndexOfLojaVirtualPedidoId)) {
              _tmpLojaVirtualPedidoId = null;
            } else {
              _tmpLojaVirtualPedidoId = _cursor.getInt(_cursorIndexOfLojaVirtualPedidoId);
            }
            _item.setLojaVirtualPedidoId(_tmpLojaVirtualPedidoId);
            final Integer _tmpCanalId;
            if (_cursor.isNull(_cursorIndexOfCanalId)) {
              _tmpCanalId = null;
            } else {
              _tmpCanalId = _cursor.getInt(_cursorIndexOfCanalId);
            }
            _item.setCanalId(_tmpCanalId);
            final Integer _tmpFilialId;
            if (_cursor.isNull(_cursorIndexOfFilialId)) {
              _tmpFilialId = null;
            } else {
              _tmpFilialId = _cursor.getInt(_cursorIndexOfFilialId);
            }
            _item.setFilialId(_tmpFilialId);
            // flagLido is read in two steps, first as an Integer and then as a Boolean. NULL gives
            // null, and any nonzero value gives true, so a stored 2 would also read as true.
            final Boolean _tmpFlagLido;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfFlagLido)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfFlagLido);
            }
            if (_tmp == null) {
              _tmpFlagLido = null;
            } else {
              _tmpFlagLido = _tmp != 0;
            }
            _item.setFlagLido(_tmpFlagLido);
            // sync has no null branch: it is read with getInt, and any nonzero value counts as
            // true. For example, 1 reads as true and 0 reads as false.
            final boolean _tmpSync;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSync);
            _tmpSync = _tmp_1 != 0;
            _item.setSync(_tmpSync);
            // enderecoId is read with getLong to match its bindLong on write. Reading it with
            // getInt would cut off ids beyond the int range.
            final Long _tmpEnderecoId;
            if (_cursor.isNull(_cursorIndexOfEnderecoId)) {
              _tmpEnderecoId = null;
            } else {
              _tmpEnderecoId = _cursor.getLong(_cursorIndexOfEnderecoId);
            }
            _item.setEnderecoId(_tmpEnderecoId);
            final String _tmpObservacoesAdicionais;
            if (_cursor.isNull(_cursorIndexOfObservacoesAdicionais)) {
              _tmpObservacoesAdicionais = null;
            } else {
              _tmpObservacoesAdicionais = _cursor.getString(_cursorIndexOfObservacoesAdicionais);
            }
            _item.setObservacoesAdicionais(_tmpObservacoesAdicionais);
            final Double _tmpValorItens;
            if (_cursor.isNull(_cursorIndexOfValorItens)) {
              _tmpValorItens = null;
            } else {
              _tmpValorItens = _cursor.getDouble(_cursorIndexOfValorItens);
            }
            _item.setValorItens(_tmpValorItens);
            final Double _tmpValorTotal;
            if (_cursor.isNull(_cursorIndexOfValorTotal)) {
              _tmpValorTotal = null;
            } else {
              _tmpValorTotal = _cursor.getDouble(_cursorIndexOfValorTotal);
            }
            _item.setValorTotal(_tmpValorTotal);
            final Integer _tmpTipoEnderecoId;
            if (_cursor.isNull(_cursorIndexOfTipoEnderecoId)) {
              _tmpTipoEnderecoId = null;
            } else {
              _tmpTipoEnderecoId = _cursor.getInt(_cursorIndexOfTipoEnderecoId);
            }
            _item.setTipoEnderecoId(_tmpTipoEnderecoId);
            final String _tmpEndereco;
            if (_cursor.isNull(_cursorIndexOfEndereco)) {
              _tmpEndereco = null;
            } else {
              _tmpEndereco = _cursor.getString(_cursorIndexOfEndereco);
            }
            _item.setEndereco(_tmpEndereco);
            final String _tmpCidade;
            if (_cursor.isNull(_cursorIndexOfCidade)) {
              _tmpCidade = null;
            } else {
              _tmpCidade = _cursor.getString(_cursorIndexOfCidade);
            }
            _item.setCidade(_tmpCidade);
            final String _tmpEstado;
            if (_cursor.isNull(_cursorIndexOfEstado)) {
              _tmpEstado = null;
            } else {
              _tmpEstado = _cursor.getString(_cursorIndexOfEstado);
            }
            _item.setEstado(_tmpEstado);
            final String _tmpCep;
            if (_cursor.isNull(_cursorIndexOfCep)) {
              _tmpCep = null;
            } else {
              _tmpCep = _cursor.getString(_cursorIndexOfCep);
            }
            _item.setCep(_tmpCep);
            final String _tmpNumero;
            if (_cursor.isNull(_cursorIndexOfNumero)) {
              _tmpNumero = null;
            } else {
              _tmpNumero = _cursor.getString(_cursorIndexOfNumero);
            }
            _item.setNumero(_tmpNumero);
            final String _tmpBairro;
            if (_cursor.isNull(_cursorIndexOfBairro)) {
              _tmpBairro = null;
            } else {
              _tmpBairro = _cursor.getString(_cursorIndexOfBairro);
            }
            _item.setBairro(_tmpBairro);
            final String _tmpComplemento;
            if (_cursor.isNull(_cursorIndexOfComplemento)) {
              _tmpComplemento = null;
            } else {
              _tmpComplemento = _cursor.getString(_cursorIndexOfComplemento);
            }
            _item.setComplemento(_tmpComplemento);
            final Integer _tmpFormaPagamentoID;
            if (_cursor.isNull(_cursorIndexOfFormaPagamentoID)) {
              _tmpFormaPagamentoID = null;
            } else {
              _tmpFormaPagamentoID = _cursor.getInt(_cursorIndexOfFormaPagamentoID);
            }
            _item.setFormaPagamentoID(_tmpFormaPagamentoID);
            final Double _tmpValorPagamento;
            if (_cursor.isNull(_cursorIndexOfValorPagamento)) {
              _tmpValorPagamento = null;
            } else {
              _tmpValorPagamento = _cursor.getDouble(_cursorIndexOfValorPagamento);
            }
            _item.setValorPagamento(_tmpValorPagamento);
            final String _tmpUltimaMensagem;
            if (_cursor.isNull(_cursorIndexOfUltimaMensagem)) {
              _tmpUltimaMensagem = null;
            } else {
              _tmpUltimaMensagem = _cursor.getString(_cursorIndexOfUltimaMensagem);
            }
            _item.setUltimaMensagem(_tmpUltimaMensagem);
            // qrGeneratedAt is read as a nullable Long and passed to fromTimestamp even when it is
            // null, leaving the null case to the converter.
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfQrGeneratedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfQrGeneratedAt);
            }
            _item.setQrGeneratedAt(__typeConverters.fromTimestamp(_tmp_2));
            final String _tmpRegistrationId;
            if (_cursor.isNull(_cursorIndexOfRegistrationId)) {
              _tmpRegistrationId = null;
            } else {
              _tmpRegistrationId = _cursor.getString(_cursorIndexOfRegistrationId);
            }
            _item.setRegistrationId(_tmpRegistrationId);
            final String _tmpPixQRImage;
            if (_cursor.isNull(_cursorIndexOfPixQRImage)) {
              _tmpPixQRImage = null;
            } else {
              _tmpPixQRImage = _cursor.getString(_cursorIndexOfPixQRImage);
            }
            _item.setPixQRImage(_tmpPixQRImage);
            final String _tmpPixQRString;
            if (_cursor.isNull(_cursorIndexOfPixQRString)) {
              _tmpPixQRString = null;
            } else {
              _tmpPixQRString = _cursor.getString(_cursorIndexOfPixQRString);
            }
            _item.setPixQRString(_tmpPixQRString);
            // The item is added only after every column is set. A failure in any setter abandons
            // the run before a partial model enters the list.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in finally frees it even when a column lookup or a setter throws.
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
  public Flowable<OrderModel> get(final long id) {
    // limit 1 lets SQLite stop at the first match.
    final String _sql = "select * from `order` where id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once, before the stream is built. Every re-run after a change to
    // `order` reuses this bound query, so the stream always follows the same id.
    _statement.bindLong(_argIndex, id);
    return RxRoom.createFlowable(__db, false, new String[]{"order"}, new Callable<OrderModel>() {
      @Override
      public OrderModel call() throws Exception {
        // Any write to `order` re-runs this lookup, even a write to a different row. Subscribers
        // can therefore receive the same order again unchanged.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The same by-name column lookup as getList. A missing column fails this emission rather
          // than yielding a partly filled model.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfApiid = CursorUtil.getColumnIndexOrThrow(_cursor, "apiid");
          final int _cursorIndexOfNumeroPedido = CursorUtil.getColumnIndexOrThrow(_cursor, "numeroPedido");
          final int _cursorIndexOfTituloPedido = CursorUtil.getColumnIndexOrThrow(_cursor, "tituloPedido");
          final int _cursorIndexOfStatusPedidoId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusPedidoId");
          final int _cursorIndexOfStatusPedidoDescricao = CursorUtil.getColumnIndexOrThrow(_cursor, "statusPedidoDescricao");
          final int _cursorIndexOfStatusMensagensPedidoId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusMensagensPedidoId");
          final int _cursorIndexOfStatusPedidoPago = CursorUtil.getColumnIndexOrThrow(_cursor, "statusPedidoPago");
          final int _cursorIndexOfPrecoTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "precoTotal");
          final int _cursorIndexOfDataCriacao = CursorUtil.getColumnIndexOrThrow(_cursor, "dataCriacao");
          final int _cursorIndexOfPorcentagemAdcional = CursorUtil.getColumnIndexOrThrow(_cursor, "porcentagemAdcional");
          final int _cursorIndexOfValorAdicional = CursorUtil.getColumnIndexOrThrow(_cursor, "valorAdicional");
          final int _cursorIndexOfPorcentagemDesconto = CursorUtil.getColumnIndexOrThrow(_cursor, "porcentagemDesconto");
          final int _cursorIndexOfValorDesconto = CursorUtil.getColumnIndexOrThrow(_cursor, "valorDesconto");
          final int _cursorIndexOfTipoLiberacaoPagamento = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoLiberacaoPagamento");
          final int _cursorIndexOfTipoRetiradaPedido = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoRetiradaPedido");
          final int _cursorIndexOfNovasMensagensCount = CursorUtil.getColumnIndexOrThrow(_cursor, "novasMensagensCount");
          final int _cursorIndexOfLojaVirtualPedidoId = CursorUtil.getColumnIndexOrThrow(_cursor, "lojaVirtualPedidoId");
          final int _cursorIndexOfCanalId = CursorUtil.getColumnIndexOrThrow(_cursor, "canalId");
          final int _cursorIndexOfFilialId = CursorUtil.getColumnIndexOrThrow(_cursor, "filialId");
          final int _cursorIndexOfFlagLido = CursorUtil.getColumnIndexOrThrow(_cursor, "flagLido");
          final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
          final int _cursorIndexOfEnderecoId = CursorUtil.getColumnIndexOrThrow(_cursor, "enderecoId");
          final int _cursorIndexOfObservacoesAdicionais = CursorUtil.getColumnIndexOrThrow(_cursor, "observacoesAdicionais");
          final int _cursorIndexOfValorItens = CursorUtil.getColumnIndexOrThrow(_cursor, "valorItens");
          final int _cursorIndexOfValorTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "valorTotal");
          final int _cursorIndexOfTipoEnderecoId = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoEnderecoId");
          final int _cursorIndexOfEndereco = CursorUtil.getColumnIndexOrThrow(_cursor, "endereco");
          final int _cursorIndexOfCidade = CursorUtil.getColumnIndexOrThrow(_cursor, "cidade");
          final int _cursorIndexOfEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "estado");
          final int _cursorIndexOfCep = CursorUtil.getColumnIndexOrThrow(_cursor, "cep");
          final int _cursorIndexOfNumero = CursorUtil.getColumnIndexOrThrow(_cursor, "numero");
          final int _cursorIndexOfBairro = CursorUtil.getColumnIndexOrThrow(_cursor, "bairro");
          final int _cursorIndexOfComplemento = CursorUtil.getColumnIndexOrThrow(_cursor, "complemento");
          final int _cursorIndexOfFormaPagamentoID = CursorUtil.getColumnIndexOrThrow(_cursor, "formaPagamentoID");
          final int _cursorIndexOfValorPagamento = CursorUtil.getColumnIndexOrThrow(_cursor, "valorPagamento");
          final int _cursorIndexOfUltimaMensagem = CursorUtil.getColumnIndexOrThrow(_cursor, "ultimaMensagem");
          final int _cursorIndexOfQrGeneratedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "qrGeneratedAt");
          final int _cursorIndexOfRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationId");
          final int _cursorIndexOfPixQRImage = CursorUtil.getColumnIndexOrThrow(_cursor, "pixQRImage");
          final int _cursorIndexOfPixQRString = CursorUtil.getColumnIndexOrThrow(_cursor, "pixQRString");
          final OrderModel _result;
          // moveToFirst is false when no row has this id, and the result is then null.
          if(_cursor.moveToFirst()) {
            _result = new OrderModel();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final Integer _tmpApiid;
            if (_cursor.isNull(_cursorIndexOfApiid)) {
              _tmpApiid = null;
            } else {
              _tmpApiid = _cursor.getInt(_cursorIndexOfApiid);
            }
            _result.setApiid(_tmpApiid);
            final int _tmpNumeroPedido;
            _tmpNumeroPedido = _cursor.getInt(_cursorIndexOfNumeroPedido);
            _result.setNumeroPedido(_tmpNumeroPedido);
            final String _tmpTituloPedido;
            _tmpTituloPedido = _cursor.getString(_cursorIndexOfTituloPedido);
            _result.setTituloPedido(_tmpTituloPedido);
            final int _tmpStatusPedidoId;
            _tmpStatusPedidoId = _cursor.getInt(_cursorIndexOfStatusPedidoId);
            _result.setStatusPedidoId(_tmpStatusPedidoId);
            final String _tmpStatusPedidoDescricao;
            if (_cursor.isNull(_cursorIndexOfStatusPedidoDescricao)) {
              _tmpStatusPedidoDescricao = null;
            } else {
              _tmpStatusPedidoDescricao = _cursor.getString(_cursorIndexOfStatusPedidoDescricao);
            }
            _result.setStatusPedidoDescricao(_tmpStatusPedidoDescricao);
            final int _tmpStatusMensagensPedidoId;
            _tmpStatusMensagensPedidoId = _cursor.getInt(_cursorIndexOfStatusMensagensPedidoId);
            _result.setStatusMensagensPedidoId(_tmpStatusMensagensPedidoId);
            final int _tmpStatusPedidoPago;
            _tmpStatusPedidoPago = _cursor.getInt(_cursorIndexOfStatusPedidoPago);
            _result.setStatusPedidoPago(_tmpStatusPedidoPago);
            final double _tmpPrecoTotal;
            _tmpPrecoTotal = _cursor.getDouble(_cursorIndexOfPrecoTotal);
            _result.setPrecoTotal(_tmpPrecoTotal);
            final String _tmpDataCriacao;
            _tmpDataCriacao = _cursor.getString(_cursorIndexOfDataCriacao);
            _result.setDataCriacao(_tmpDataCriacao);
            final Double _tmpPorcentagemAdcional;
            if (_cursor.isNull(_cursorIndexOfPorcentagemAdcional)) {
              _tmpPorcentagemAdcional = null;
            } else {
              _tmpPorcentagemAdcional = _cursor.getDouble(_cursorIndexOfPorcentagemAdcional);
            }
            _result.setPorcentagemAdcional(_tmpPorcentagemAdcional);
            final Double _tmpValorAdicional;
            if (_cursor.isNull(_cursorIndexOfValorAdicional)) {
              _tmpValorAdicional = null;
            } else {
              _tmpValorAdicional = _cursor.getDouble(_cursorIndexOfValorAdicional);
            }
            _result.setValorAdicional(_tmpValorAdicional);
            final Double _tmpPorcentagemDesconto;
            if (_cursor.isNull(_cursorIndexOfPorcentagemDesconto)) {
              _tmpPorcentagemDesconto = null;
            } else {
              _tmpPorcentagemDesconto = _cursor.getDouble(_cursorIndexOfPorcentagemDesconto);
            }
            _result.setPorcentagemDesconto(_tmpPorcentagemDesconto);
            final Double _tmpValorDesconto;
            if (_cursor.isNull(_cursorIndexOfValorDesconto)) {
              _tmpValorDesconto = null;
            } else {
              _tmpValorDesconto = _cursor.getDouble(_cursorIndexOfValorDesconto);
            }
            _result.setValorDesconto(_tmpValorDesconto);
            final int _tmpTipoLiberacaoPagamento;
            _tmpTipoLiberacaoPagamento = _cursor.getInt(_cursorIndexOfTipoLiberacaoPagamento);
            _result.setTipoLiberacaoPagamento(_tmpTipoLiberacaoPagamento);
            final int _tmpTipoRetiradaPedido;
            _tmpTipoRetiradaPedido = _cursor.getInt(_cursorIndexOfTipoRetiradaPedido);
            _result.setTipoRetiradaPedido(_tmpTipoRetiradaPedido);
            final int _tmpNovasMensagensCount;
            _tmpNovasMensagensCount = _cursor.getInt(_cursorIndexOfNovasMensagensCount);
            _result.setNovasMensagensCount(_tmpNovasMensagensCount);
            final Integer _tmpLojaVirtualPedidoId;
            if (_cursor.isNull(_cursorIndexOfLojaVirtualPedidoId)) {
              _tmpLojaVirtualPedidoId = null;
            } else {
              _tmpLojaVirtualPedidoId = _cursor.getInt(_cursorIndexOfLojaVirtualPedidoId);
            }
            _result.setLojaVirtualPedidoId(_tmpLojaVirtualPedidoId);
            final Integer _tmpCanalId;
            if (_cursor.isNull(_cursorIndexOfCanalId)) {
              _tmpCanalId = null;
            } else {
              _tmpCanalId = _cursor.getInt(_cursorIndexOfCanalId);
            }
            _result.setCanalId(_tmpCanalId);
            final Integer _tmpFilialId;
            if (_cursor.isNull(_cursorIndexOfFilialId)) {
              _tmpFilialId = null;
            } else {
              _tmpFilialId = _cursor.getInt(_cursorIndexOfFilialId);
            }
            _result.setFilialId(_tmpFilialId);
            final Boolean _tmpFlagLido;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfFlagLido)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfFlagLido);
            }
            if (_tmp == null) {
              _tmpFlagLido = null;
            } else {
              _tmpFlagLido = _tmp != 0;
            }
            _result.setFlagLido(_tmpFlagLido);
            final boolean _tmpSync;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSync);
            _tmpSync = _tmp_1 != 0;
            _result.setSync(_tmpSync);
            final Long _tmpEnderecoId;
            if (_cursor.isNull(_cursorIndexOfEnderecoId)) {
              _tmpEnderecoId = null;
            } else {
              _tmpEnderecoId = _cursor.getLong(_cursorIndexOfEnderecoId);
            }
            _result.setEnderecoId(_tmpEnderecoId);
            final String _tmpObservacoesAdicionais;
            if (_cursor.isNull(_cursorIndexOfObservacoesAdicionais)) {
              _tmpObservacoesAdicionais = null;
            } else {
              _tmpObservacoesAdicionais = _cursor.getString(_cursorIndexOfObservacoesAdicionais);
            }
            _result.setObservacoesAdicionais(_tmpObservacoesAdicionais);
            final Double _tmpValorItens;
            if (_cursor.isNull(_cursorIndexOfValorItens)) {
              _tmpValorItens = null;
            } else {
              _tmpValorItens = _cursor.getDouble(_cursorIndexOfValorItens);
            }
            _result.setValorItens(_tmpValorItens);
            final Double _tmpValorTotal;
            if (_cursor.isNull(_cursorIndexOfValorTotal)) {
              _tmpValorTotal = null;
            } else {
              _tmpValorTotal = _cursor.getDouble(_cursorIndexOfValorTotal);
            }
            _result.setValorTotal(_tmpValorTotal);
            final Integer _tmpTipoEnderecoId;
            if (_cursor.isNull(_cursorIndexOfTipoEnderecoId)) {
              _tmpTipoEnderecoId = null;
            } else {
              _tmpTipoEnderecoId = _cursor.getInt(_cursorIndexOfTipoEnderecoId);
            }
            _result.setTipoEnderecoId(_tmpTipoEnderecoId);
            final String _tmpEndereco;
            if (_cursor.isNull(_cursorIndexOfEndereco)) {
              _tmpEndereco = null;
            } else {
              _tmpEndereco = _cursor.getString(_cursorIndexOfEndereco);
            }
            _result.setEndereco(_tmpEndereco);
            final String _tmpCidade;
            if (_cursor.isNull(_cursorIndexOfCidade)) {
              _tmpCidade = null;
            } else {
              _tmpCidade = _cursor.getString(_cursorIndexOfCidade);
            }
            _result.setCidade(_tmpCidade);
            final String _tmpEstado;
            if (_cursor.isNull(_cursorIndexOfEstado)) {
              _tmpEstado = null;
            } else {
              _tmpEstado = _cursor.getString(_cursorIndexOfEstado);
            }
            _result.setEstado(_tmpEstado);
            final String _tmpCep;
            if (_cursor.isNull(_cursorIndexOfCep)) {
              _tmpCep = null;
            } else {
              _tmpCep = _cursor.getString(_cursorIndexOfCep);
            }
            _result.setCep(_tmpCep);
            final String _tmpNumero;
            if (_cursor.isNull(_cursorIndexOfNumero)) {
              _tmpNumero = null;
            } else {
              _tmpNumero = _cursor.getString(_cursorIndexOfNumero);
            }
            _result.setNumero(_tmpNumero);
            final String _tmpBairro;
            if (_cursor.isNull(_cursorIndexOfBairro)) {
              _tmpBairro = null;
            } else {
              _tmpBairro = _cursor.getString(_cursorIndexOfBairro);
            }
            _result.setBairro(_tmpBairro);
            final String _tmpComplemento;
            if (_cursor.isNull(_cursorIndexOfComplemento)) {
              _tmpComplemento = null;
            } else {
              _tmpComplemento = _cursor.getString(_cursorIndexOfComplemento);
            }
            _result.setComplemento(_tmpComplemento);
            final Integer _tmpFormaPagamentoID;
            if (_cursor.isNull(_cursorIndexOfFormaPagamentoID)) {
              _tmpFormaPagamentoID = null;
            } else {
              _tmpFormaPagamentoID = _cursor.getInt(_cursorIndexOfFormaPagamentoID);
            }
            _result.setFormaPagamentoID(_tmpFormaPagamentoID);
            final Double _tmpValorPagamento;
            if (_cursor.isNull(_cursorIndexOfValorPagamento)) {
              _tmpValorPagamento = null;
            } else {
              _tmpValorPagamento = _cursor.getDouble(_cursorIndexOfValorPagamento);
            }
            _result.setValorPagamento(_tmpValorPagamento);
            final String _tmpUltimaMensagem;
            if (_cursor.isNull(_cursorIndexOfUltimaMensagem)) {
              _tmpUltimaMensagem = null;
            } else {
              _tmpUltimaMensagem = _cursor.getString(_cursorIndexOfUltimaMensagem);
            }
            _result.setUltimaMensagem(_tmpUltimaMensagem);
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfQrGeneratedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfQrGeneratedAt);
            }
            _result.setQrGeneratedAt(__typeConverters.fromTimestamp(_tmp_2));
            final String _tmpRegistrationId;
            if (_cursor.isNull(_cursorIndexOfRegistrationId)) {
              _tmpRegistrationId = null;
            } else {
              _tmpRegistrationId = _cursor.getString(_cursorIndexOfRegistrationId);
            }
            _result.setRegistrationId(_tmpRegistrationId);
            final String _tmpPixQRImage;
            if (_cursor.isNull(_cursorIndexOfPixQRImage)) {
              _tmpPixQRImage = null;
            } else {
              _tmpPixQRImage = _cursor.getString(_cursorIndexOfPixQRImage);
            }
            _result.setPixQRImage(_tmpPixQRImage);
            final String _tmpPixQRString;
            if (_cursor.isNull(_cursorIndexOfPixQRString)) {
              _tmpPixQRString = null;
            } else {
              _tmpPixQRString = _cursor.getString(_cursorIndexOfPixQRString);
            }
            _result.setPixQRString(_tmpPixQRString);
          } else {
            // A null result from call produces no emission for that run, not an error, because
            // RxRoom passes the Callable's result through a Maybe. Subscribers see nothing until a
            // row with this id exists.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on both paths, whether a row was found or not.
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
  public Flowable<OrderModel> getByApiID(final int id) {
    // If two rows hold the same apiid, limit 1 returns just one of them. With no ORDER BY, which
    // one is up to SQLite.
    final String _sql = "select * from `order` where apiid = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is widened to long for binding. Comparing it against the stored integer
    // gives the same result as comparing ints.
    _statement.bindLong(_argIndex, id);
    // Changes to any row of `order` trigger a re-run. An order whose apiid is set later by update
    // or upsertAll starts appearing on this stream at that point.
    return RxRoom.createFlowable(__db, false, new String[]{"order"}, new Callable<OrderModel>() {
      @Override
      public OrderModel call() throws Exception {
        // Each run queries afresh with the already-bound argument; the cursor here covers at most
        // one row because of the limit.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfApiid = CursorUtil.getColumnIndexOrThrow(_cursor, "apiid");
          final int _cursorIndexOfNumeroPedido = CursorUtil.getColumnIndexOrThrow(_cursor, "numeroPedido");
          final int _cursorIndexOfTituloPedido = CursorUtil.getColumnIndexOrThrow(_cursor, "tituloPedido");
          final int _cursorIndexOfStatusPedidoId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusPedidoId");
          final int _cursorIndexOfStatusPedidoDescricao = CursorUtil.getColumnIndexOrThrow(_cursor, "statusPedidoDescricao");
          final int _cursorIndexOfStatusMensagensPedidoId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusMensagensPedidoId");
          final int _cursorIndexOfStatusPedidoPago = CursorUtil.getColumnIndexOrThrow(_cursor, "statusPedidoPago");
          final int _cursorIndexOfPrecoTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "precoTotal");
          final int _cursorIndexOfDataCriacao = CursorUtil.getColumnIndexOrThrow(_cursor, "dataCriacao");
          final int _cursorIndexOfPorcentagemAdcional = CursorUtil.getColumnIndexOrThrow(_cursor, "porcentagemAdcional");
          final int _cursorIndexOfValorAdicional = CursorUtil.getColumnIndexOrThrow(_cursor, "valorAdicional");
          final int _cursorIndexOfPorcentagemDesconto = CursorUtil.getColumnIndexOrThrow(_cursor, "porcentagemDesconto");
          final int _cursorIndexOfValorDesconto = CursorUtil.getColumnIndexOrThrow(_cursor, "valorDesconto");
          final int _cursorIndexOfTipoLiberacaoPagamento = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoLiberacaoPagamento");
          final int _cursorIndexOfTipoRetiradaPedido = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoRetiradaPedido");
          final int _cursorIndexOfNovasMensagensCount = CursorUtil.getColumnIndexOrThrow(_cursor, "novasMensagensCount");
          final int _cursorIndexOfLojaVirtualPedidoId = CursorUtil.getColumnIndexOrThrow(_cursor, "lojaVirtualPedidoId");
          final int _cursorIndexOfCanalId = CursorUtil.getColumnIndexOrThrow(_cursor, "canalId");
          final int _cursorIndexOfFilialId = CursorUtil.getColumnIndexOrThrow(_cursor, "filialId");
          final int _cursorIndexOfFlagLido = CursorUtil.getColumnIndexOrThrow(_cursor, "flagLido");
          final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
          final int _cursorIndexOfEnderecoId = CursorUtil.getColumnIndexOrThrow(_cursor, "enderecoId");
          final int _cursorIndexOfObservacoesAdicionais = CursorUtil.getColumnIndexOrThrow(_cursor, "observacoesAdicionais");
          final int _cursorIndexOfValorItens = CursorUtil.getColumnIndexOrThrow(_cursor, "valorItens");
          final int _cursorIndexOfValorTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "valorTotal");
          final int _cursorIndexOfTipoEnderecoId = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoEnderecoId");
          final int _cursorIndexOfEndereco = CursorUtil.getColumnIndexOrThrow(_cursor, "endereco");
          final int _cursorIndexOfCidade = CursorUtil.getColumnIndexOrThrow(_cursor, "cidade");
          final int _cursorIndexOfEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "estado");
          final int _cursorIndexOfCep = CursorUtil.getColumnIndexOrThrow(_cursor, "cep");
          final int _cursorIndexOfNumero = CursorUtil.getColumnIndexOrThrow(_cursor, "numero");
          final int _cursorIndexOfBairro = CursorUtil.getColumnIndexOrThrow(_cursor, "bairro");
          final int _cursorIndexOfComplemento = CursorUtil.getColumnIndexOrThrow(_cursor, "complemento");
          final int _cursorIndexOfFormaPagamentoID = CursorUtil.getColumnIndexOrThrow(_cursor, "formaPagamentoID");
          final int _cursorIndexOfValorPagamento = CursorUtil.getColumnIndexOrThrow(_cursor, "valorPagamento");
          final int _cursorIndexOfUltimaMensagem = CursorUtil.getColumnIndexOrThrow(_cursor, "ultimaMensagem");
          final int _cursorIndexOfQrGeneratedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "qrGeneratedAt");
          final int _cursorIndexOfRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationId");
          final int _cursorIndexOfPixQRImage = CursorUtil.getColumnIndexOrThrow(_cursor, "pixQRImage");
          final int _cursorIndexOfPixQRString = CursorUtil.getColumnIndexOrThrow(_cursor, "pixQRString");
          final OrderModel _result;
          // Only the first row is mapped. With limit 1 there is never a second row to consider.
          if(_cursor.moveToFirst()) {
            _result = new OrderModel();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final Integer _tmpApiid;
            if (_cursor.isNull(_cursorIndexOfApiid)) {
              _tmpApiid = null;
            } else {
              _tmpApiid = _cursor.getInt(_cursorIndexOfApiid);
            }
            _result.setApiid(_tmpApiid);
            final int _tmpNumeroPedido;
            _tmpNumeroPedido = _cursor.getInt(_cursorIndexOfNumeroPedido);
            _result.setNumeroPedido(_tmpNumeroPedido);
            final String _tmpTituloPedido;
            _tmpTituloPedido = _cursor.getString(_cursorIndexOfTituloPedido);
            _result.setTituloPedido(_tmpTituloPedido);
            final int _tmpStatusPedidoId;
            _tmpStatusPedidoId = _cursor.getInt(_cursorIndexOfStatusPedidoId);
            _result.setStatusPedidoId(_tmpStatusPedidoId);
            final String _tmpStatusPedidoDescricao;
            if (_cursor.isNull(_cursorIndexOfStatusPedidoDescricao)) {
              _tmpStatusPedidoDescricao = null;
            } else {
              _tmpStatusPedidoDescricao = _cursor.getString(_cursorIndexOfStatusPedidoDescricao);
            }
            _result.setStatusPedidoDescricao(_tmpStatusPedidoDescricao);
            final int _tmpStatusMensagensPedidoId;
            _tmpStatusMensagensPedidoId = _cursor.getInt(_cursorIndexOfStatusMensagensPedidoId);
            _result.setStatusMensagensPedidoId(_tmpStatusMensagensPedidoId);
            final int _tmpStatusPedidoPago;
            _tmpStatusPedidoPago = _cursor.getInt(_cursorIndexOfStatusPedidoPago);
            _result.setStatusPedidoPago(_tmpStatusPedidoPago);
            final double _tmpPrecoTotal;
            _tmpPrecoTotal = _cursor.getDouble(_cursorIndexOfPrecoTotal);
            _result.setPrecoTotal(_tmpPrecoTotal);
            final String _tmpDataCriacao;
            _tmpDataCriacao = _cursor.getString(_cursorIndexOfDataCriacao);
            _result.setDataCriacao(_tmpDataCriacao);
            final Double _tmpPorcentagemAdcional;
            if (_cursor.isNull(_cursorIndexOfPorcentagemAdcional)) {
              _tmpPorcentagemAdcional = null;
            } else {
              _tmpPorcentagemAdcional = _cursor.getDouble(_cursorIndexOfPorcentagemAdcional);
            }
            _result.setPorcentagemAdcional(_tmpPorcentagemAdcional);
            final Double _tmpValorAdicional;
            if (_cursor.isNull(_cursorIndexOfValorAdicional)) {
              _tmpValorAdicional = null;
            } else {
              _tmpValorAdicional = _cursor.getDouble(_cursorIndexOfValorAdicional);
            }
            _result.setValorAdicional(_tmpValorAdicional);
            final Double _tmpPorcentagemDesconto;
            if (_cursor.isNull(_cursorIndexOfPorcentagemDesconto)) {
              _tmpPorcentagemDesconto = null;
            } else {
              _tmpPorcentagemDesconto = _cursor.getDouble(_cursorIndexOfPorcentagemDesconto);
            }
            _result.setPorcentagemDesconto(_tmpPorcentagemDesconto);
            final Double _tmpValorDesconto;
            if (_cursor.isNull(_cursorIndexOfValorDesconto)) {
              _tmpValorDesconto = null;
            } else {
              _tmpValorDesconto = _cursor.getDouble(_cursorIndexOfValorDesconto);
            }
            _result.setValorDesconto(_tmpValorDesconto);
            final int _tmpTipoLiberacaoPagamento;
            _tmpTipoLiberacaoPagamento = _cursor.getInt(_cursorIndexOfTipoLiberacaoPagamento);
            _result.setTipoLiberacaoPagamento(_tmpTipoLiberacaoPagamento);
            final int _tmpTipoRetiradaPedido;
            _tmpTipoRetiradaPedido = _cursor.getInt(_cursorIndexOfTipoRetiradaPedido);
            _result.setTipoRetiradaPedido(_tmpTipoRetiradaPedido);
            final int _tmpNovasMensagensCount;
            _tmpNovasMensagensCount = _cursor.getInt(_cursorIndexOfNovasMensagensCount);
            _result.setNovasMensagensCount(_tmpNovasMensagensCount);
            final Integer _tmpLojaVirtualPedidoId;
            if (_cursor.isNull(_cursorIndexOfLojaVirtualPedidoId)) {
              _tmpLojaVirtualPedidoId = null;
            } else {
              _tmpLojaVirtualPedidoId = _cursor.getInt(_cursorIndexOfLojaVirtualPedidoId);
            }
            _result.setLojaVirtualPedidoId(_tmpLojaVirtualPedidoId);
            final Integer _tmpCanalId;
            if (_cursor.isNull(_cursorIndexOfCanalId)) {
              _tmpCanalId = null;
            } else {
              _tmpCanalId = _cursor.getInt(_cursorIndexOfCanalId);
            }
            _result.setCanalId(_tmpCanalId);
            final Integer _tmpFilialId;
            if (_cursor.isNull(_cursorIndexOfFilialId)) {
              _tmpFilialId = null;
            } else {
              _tmpFilialId = _cursor.getInt(_cursorIndexOfFilialId);
            }
            _result.setFilialId(_tmpFilialId);
            final Boolean _tmpFlagLido;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfFlagLido)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfFlagLido);
            }
            if (_tmp == null) {
              _tmpFlagLido = null;
            } else {
              _tmpFlagLido = _tmp != 0;
            }
            _result.setFlagLido(_tmpFlagLido);
            final boolean _tmpSync;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSync);
            _tmpSync = _tmp_1 != 0;
            _result.setSync(_tmpSync);
            final Long _tmpEnderecoId;
            if (_cursor.isNull(_cursorIndexOfEnderecoId)) {
              _tmpEnderecoId = null;
            } else {
              _tmpEnderecoId = _cursor.getLong(_cursorIndexOfEnderecoId);
            }
            _result.setEnderecoId(_tmpEnderecoId);
            final String _tmpObservacoesAdicionais;
            if (_cursor.isNull(_cursorIndexOfObservacoesAdicionais)) {
              _tmpObservacoesAdicionais = null;
            } else {
              _tmpObservacoesAdicionais = _cursor.getString(_cursorIndexOfObservacoesAdicionais);
            }
            _result.setObservacoesAdicionais(_tmpObservacoesAdicionais);
            final Double _tmpValorItens;
            if (_cursor.isNull(_cursorIndexOfValorItens)) {
              _tmpValorItens = null;
            } else {
              _tmpValorItens = _cursor.getDouble(_cursorIndexOfValorItens);
            }
            _result.setValorItens(_tmpValorItens);
            final Double _tmpValorTotal;
            if (_cursor.isNull(_cursorIndexOfValorTotal)) {
              _tmpValorTotal = null;
            } else {
              _tmpValorTotal = _cursor.getDouble(_cursorIndexOfValorTotal);
            }
            _result.setValorTotal(_tmpValorTotal);
            final Integer _tmpTipoEnderecoId;
            if (_cursor.isNull(_cursorIndexOfTipoEnderecoId)) {
              _tmpTipoEnderecoId = null;
            } else {
              _tmpTipoEnderecoId = _cursor.getInt(_cursorIndexOfTipoEnderecoId);
            }
            _result.setTipoEnderecoId(_tmpTipoEnderecoId);
            final String _tmpEndereco;
            if (_cursor.isNull(_cursorIndexOfEndereco)) {
              _tmpEndereco = null;
            } else {
              _tmpEndereco = _cursor.getString(_cursorIndexOfEndereco);
            }
            _result.setEndereco(_tmpEndereco);
            final String _tmpCidade;
            if (_cursor.isNull(_cursorIndexOfCidade)) {
              _tmpCidade = null;
            } else {
              _tmpCidade = _cursor.getString(_cursorIndexOfCidade);
            }
            _result.setCidade(_tmpCidade);
            final String _tmpEstado;
            if (_cursor.isNull(_cursorIndexOfEstado)) {
              _tmpEstado = null;
            } else {
              _tmpEstado = _cursor.getString(_cursorIndexOfEstado);
            }
            _result.setEstado(_tmpEstado);
            final String _tmpCep;
            if (_cursor.isNull(_cursorIndexOfCep)) {
              _tmpCep = null;
            } else {
              _tmpCep = _cursor.getString(_cursorIndexOfCep);
            }
            _result.setCep(_tmpCep);
            final String _tmpNumero;
            if (_cursor.isNull(_cursorIndexOfNumero)) {
              _tmpNumero = null;
            } else {
              _tmpNumero = _cursor.getString(_cursorIndexOfNumero);
            }
            _result.setNumero(_tmpNumero);
            final String _tmpBairro;
            if (_cursor.isNull(_cursorIndexOfBairro)) {
              _tmpBairro = null;
            } else {
              _tmpBairro = _cursor.getString(_cursorIndexOfBairro);
            }
            _result.setBairro(_tmpBairro);
            final String _tmpComplemento;
            if (_cursor.isNull(_cursorIndexOfComplemento)) {
              _tmpComplemento = null;
            } else {
              _tmpComplemento = _cursor.getString(_cursorIndexOfComplemento);
            }
            _result.setComplemento(_tmpComplemento);
            final Integer _tmpFormaPagamentoID;
            if (_cursor.isNull(_cursorIndexOfFormaPagamentoID)) {
              _tmpFormaPagamentoID = null;
            } else {
              _tmpFormaPagamentoID = _cursor.getInt(_cursorIndexOfFormaPagamentoID);
            }
            _result.setFormaPagamentoID(_tmpFormaPagamentoID);
            final Double _tmpValorPagamento;
            if (_cursor.isNull(_cursorIndexOfValorPagamento)) {
              _tmpValorPagamento = null;
            } else {
              _tmpValorPagamento = _cursor.getDouble(_cursorIndexOfValorPagamento);
            }
            _result.setValorPagamento(_tmpValorPagamento);
            final String _tmpUltimaMensagem;
            if (_cursor.isNull(_cursorIndexOfUltimaMensagem)) {
              _tmpUltimaMensagem = null;
            } else {
              _tmpUltimaMensagem = _cursor.getString(_cursorIndexOfUltimaMensagem);
            }
            _result.setUltimaMensagem(_tmpUltimaMensagem);
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfQrGeneratedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfQrGeneratedAt);
            }
            _result.setQrGeneratedAt(__typeConverters.fromTimestamp(_tmp_2));
            final String _tmpRegistrationId;
            if (_cursor.isNull(_cursorIndexOfRegistrationId)) {
              _tmpRegistrationId = null;
            } else {
              _tmpRegistrationId = _cursor.getString(_cursorIndexOfRegistrationId);
            }
            _result.setRegistrationId(_tmpRegistrationId);
            final String _tmpPixQRImage;
            if (_cursor.isNull(_cursorIndexOfPixQRImage)) {
              _tmpPixQRImage = null;
            } else {
              _tmpPixQRImage = _cursor.getString(_cursorIndexOfPixQRImage);
            }
            _result.setPixQRImage(_tmpPixQRImage);
            final String _tmpPixQRString;
            if (_cursor.isNull(_cursorIndexOfPixQRString)) {
              _tmpPixQRString = null;
            } else {
              _tmpPixQRString = _cursor.getString(_cursorIndexOfPixQRString);
            }
            _result.setPixQRString(_tmpPixQRString);
          } else {
            // No row with this apiid gives null, which, as in get, means no emission for that run.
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
  public Flowable<List<OrderModel>> getListToSyncInAPI() {
    // IS NOT, unlike !=, treats NULL as an ordinary value, so a NULL sync also counts as not 1.
    // Worked cases: sync 0 with apiid 40 is selected, sync 1 with apiid NULL is selected, and sync
    // 1 with apiid 40 is the only combination left out.
    final String _sql = "select * from `order` where sync is not 1 or apiid is null";
    // The query takes no arguments. Its filter is fixed in the SQL, so one acquired query serves
    // every re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Every write to `order` re-runs this filter. After a caller marks rows as synced and saves
    // them, the next emission no longer contains those rows.
    return RxRoom.createFlowable(__db, false, new String[]{"order"}, new Callable<List<OrderModel>>() {
      @Override
      public List<OrderModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfApiid = CursorUtil.getColumnIndexOrThrow(_cursor, "apiid");
          final int _cursorIndexOfNumeroPedido = CursorUtil.getColumnIndexOrThrow(_cursor, "numeroPedido");
          final int _cursorIndexOfTituloPedido = CursorUtil.getColumnIndexOrThrow(_cursor, "tituloPedido");
          final int _cursorIndexOfStatusPedidoId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusPedidoId");
          final int _cursorIndexOfStatusPedidoDescricao = CursorUtil.getColumnIndexOrThrow(_cursor, "statusPedidoDescricao");
          final int _cursorIndexOfStatusMensagensPedidoId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusMensagensPedidoId");
          final int _cursorIndexOfStatusPedidoPago = CursorUtil.getColumnIndexOrThrow(_cursor, "statusPedidoPago");
          final int _cursorIndexOfPrecoTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "precoTotal");
          final int _cursorIndexOfDataCriacao = CursorUtil.getColumnIndexOrThrow(_cursor, "dataCriacao");
          final int _cursorIndexOfPorcentagemAdcional = CursorUtil.getColumnIndexOrThrow(_cursor, "porcentagemAdcional");
          final int _cursorIndexOfValorAdicional = CursorUtil.getColumnIndexOrThrow(_cursor, "valorAdicional");
          final int _cursorIndexOfPorcentagemDesconto = CursorUtil.getColumnIndexOrThrow(_cursor, "porcentagemDesconto");
          final int _cursorIndexOfValorDesconto = CursorUtil.getColumnIndexOrThrow(_cursor, "valorDesconto");
          final int _cursorIndexOfTipoLiberacaoPagamento = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoLiberacaoPagamento");
          final int _cursorIndexOfTipoRetiradaPedido = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoRetiradaPedido");
          final int _cursorIndexOfNovasMensagensCount = CursorUtil.getColumnIndexOrThrow(_cursor, "novasMensagensCount");
          final int _cursorIndexOfLojaVirtualPedidoId = CursorUtil.getColumnIndexOrThrow(_cursor, "lojaVirtualPedidoId");
          final int _cursorIndexOfCanalId = CursorUtil.getColumnIndexOrThrow(_cursor, "canalId");
          final int _cursorIndexOfFilialId = CursorUtil.getColumnIndexOrThrow(_cursor, "filialId");
          final int _cursorIndexOfFlagLido = CursorUtil.getColumnIndexOrThrow(_cursor, "flagLido");
          final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
          final int _cursorIndexOfEnderecoId = CursorUtil.getColumnIndexOrThrow(_cursor, "enderecoId");
          final int _cursorIndexOfObservacoesAdicionais = CursorUtil.getColumnIndexOrThrow(_cursor, "observacoesAdicionais");
          final int _cursorIndexOfValorItens = CursorUtil.getColumnIndexOrThrow(_cursor, "valorItens");
          final int _cursorIndexOfValorTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "valorTotal");
          final int _cursorIndexOfTipoEnderecoId = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoEnderecoId");
          final int _cursorIndexOfEndereco = CursorUtil.getColumnIndexOrThrow(_cursor, "endereco");
          final int _cursorIndexOfCidade = CursorUtil.getColumnIndexOrThrow(_cursor, "cidade");
          final int _cursorIndexOfEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "estado");
          final int _cursorIndexOfCep = CursorUtil.getColumnIndexOrThrow(_cursor, "cep");
          final int _cursorIndexOfNumero = CursorUtil.getColumnIndexOrThrow(_cursor, "numero");
          final int _cursorIndexOfBairro = CursorUtil.getColumnIndexOrThrow(_cursor, "bairro");
          final int _cursorIndexOfComplemento = CursorUtil.getColumnIndexOrThrow(_cursor, "complemento");
          final int _cursorIndexOfFormaPagamentoID = CursorUtil.getColumnIndexOrThrow(_cursor, "formaPagamentoID");
          final int _cursorIndexOfValorPagamento = CursorUtil.getColumnIndexOrThrow(_cursor, "valorPagamento");
          final int _cursorIndexOfUltimaMensagem = CursorUtil.getColumnIndexOrThrow(_cursor, "ultimaMensagem");
          final int _cursorIndexOfQrGeneratedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "qrGeneratedAt");
          final int _cursorIndexOfRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationId");
          final int _cursorIndexOfPixQRImage = CursorUtil.getColumnIndexOrThrow(_cursor, "pixQRImage");
          final int _cursorIndexOfPixQRString = CursorUtil.getColumnIndexOrThrow(_cursor, "pixQRString");
          // An empty match still emits an empty list. The single-row readers instead emit nothing
          // when their row is missing.
          final List<OrderModel> _result = new ArrayList<OrderModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderModel _item;
            _item = new OrderModel();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final Integer _tmpApiid;
            if (_cursor.isNull(_cursorIndexOfApiid)) {
              _tmpApiid = null;
            } else {
              _tmpApiid = _cursor.getInt(_cursorIndexOfApiid);
            }
            _item.setApiid(_tmpApiid);
            final int _tmpNumeroPedido;
            _tmpNumeroPedido = _cursor.getInt(_cursorIndexOfNumeroPedido);
            _item.setNumeroPedido(_tmpNumeroPedido);
            final String _tmpTituloPedido;
            _tmpTituloPedido = _cursor.getString(_cursorIndexOfTituloPedido);
            _item.setTituloPedido(_tmpTituloPedido);
            final int _tmpStatusPedidoId;
            _tmpStatusPedidoId = _cursor.getInt(_cursorIndexOfStatusPedidoId);
            _item.setStatusPedidoId(_tmpStatusPedidoId);
            final String _tmpStatusPedidoDescricao;
            if (_cursor.isNull(_cursorIndexOfStatusPedidoDescricao)) {
              _tmpStatusPedidoDescricao = null;
            } else {
              _tmpStatusPedidoDescricao = _cursor.getString(_cursorIndexOfStatusPedidoDescricao);
            }
            _item.setStatusPedidoDescricao(_tmpStatusPedidoDescricao);
            final int _tmpStatusMensagensPedidoId;
            _tmpStatusMensagensPedidoId = _cursor.getInt(_cursorIndexOfStatusMensagensPedidoId);
            _item.setStatusMensagensPedidoId(_tmpStatusMensagensPedidoId);
            final int _tmpStatusPedidoPago;
            _tmpStatusPedidoPago = _cursor.getInt(_cursorIndexOfStatusPedidoPago);
            _item.setStatusPedidoPago(_tmpStatusPedidoPago);
            final double _tmpPrecoTotal;
            _tmpPrecoTotal = _cursor.getDouble(_cursorIndexOfPrecoTotal);
            _item.setPrecoTotal(_tmpPrecoTotal);
            final String _tmpDataCriacao;
            _tmpDataCriacao = _cursor.getString(_cursorIndexOfDataCriacao);
            _item.setDataCriacao(_tmpDataCriacao);
            final Double _tmpPorcentagemAdcional;
            if (_cursor.isNull(_cursorIndexOfPorcentagemAdcional)) {
              _tmpPorcentagemAdcional = null;
            } else {
              _tmpPorcentagemAdcional = _cursor.getDouble(_cursorIndexOfPorcentagemAdcional);
            }
            _item.setPorcentagemAdcional(_tmpPorcentagemAdcional);
            final Double _tmpValorAdicional;
            if (_cursor.isNull(_cursorIndexOfValorAdicional)) {
              _tmpValorAdicional = null;
            } else {
              _tmpValorAdicional = _cursor.getDouble(_cursorIndexOfValorAdicional);
            }
            _item.setValorAdicional(_tmpValorAdicional);
            final Double _tmpPorcentagemDesconto;
            if (_cursor.isNull(_cursorIndexOfPorcentagemDesconto)) {
              _tmpPorcentagemDesconto = null;
            } else {
              _tmpPorcentagemDesconto = _cursor.getDouble(_cursorIndexOfPorcentagemDesconto);
            }
            _item.setPorcentagemDesconto(_tmpPorcentagemDesconto);
            final Double _tmpValorDesconto;
            if (_cursor.isNull(_cursorIndexOfValorDesconto)) {
              _tmpValorDesconto = null;
            } else {
              _tmpValorDesconto = _cursor.getDouble(_cursorIndexOfValorDesconto);
            }
            _item.setValorDesconto(_tmpValorDesconto);
            final int _tmpTipoLiberacaoPagamento;
            _tmpTipoLiberacaoPagamento = _cursor.getInt(_cursorIndexOfTipoLiberacaoPagamento);
            _item.setTipoLiberacaoPagamento(_tmpTipoLiberacaoPagamento);
            final int _tmpTipoRetiradaPedido;
            _tmpTipoRetiradaPedido = _cursor.getInt(_cursorIndexOfTipoRetiradaPedido);
            _item.setTipoRetiradaPedido(_tmpTipoRetiradaPedido);
            final int _tmpNovasMensagensCount;
            _tmpNovasMensagensCount = _cursor.getInt(_cursorIndexOfNovasMensagensCount);
            _item.setNovasMensagensCount(_tmpNovasMensagensCount);
            final Integer _tmpLojaVirtualPedidoId;
            if (_cursor.isNull(_cursorIndexOfLojaVirtualPedidoId)) {
              _tmpLojaVirtualPedidoId = null;
            } else {
              _tmpLojaVirtualPedidoId = _cursor.getInt(_cursorIndexOfLojaVirtualPedidoId);
            }
            _item.setLojaVirtualPedidoId(_tmpLojaVirtualPedidoId);
            final Integer _tmpCanalId;
            if (_cursor.isNull(_cursorIndexOfCanalId)) {
              _tmpCanalId = null;
            } else {
              _tmpCanalId = _cursor.getInt(_cursorIndexOfCanalId);
            }
            _item.setCanalId(_tmpCanalId);
            final Integer _tmpFilialId;
            if (_cursor.isNull(_cursorIndexOfFilialId)) {
              _tmpFilialId = null;
            } else {
              _tmpFilialId = _cursor.getInt(_cursorIndexOfFilialId);
            }
            _item.setFilialId(_tmpFilialId);
            final Boolean _tmpFlagLido;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfFlagLido)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfFlagLido);
            }
            if (_tmp == null) {
              _tmpFlagLido = null;
            } else {
              _tmpFlagLido = _tmp != 0;
            }
            _item.setFlagLido(_tmpFlagLido);
            final boolean _tmpSync;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSync);
            // A row can reach this list through either condition. getSync and getApiid on each
            // returned model show which condition selected it.
            _tmpSync = _tmp_1 != 0;
            _item.setSync(_tmpSync);
            final Long _tmpEnderecoId;
            if (_cursor.isNull(_cursorIndexOfEnderecoId)) {
              _tmpEnderecoId = null;
            } else {
              _tmpEnderecoId = _cursor.getLong(_cursorIndexOfEnderecoId);
            }
            _item.setEnderecoId(_tmpEnderecoId);
            final String _tmpObservacoesAdicionais;
            if (_cursor.isNull(_cursorIndexOfObservacoesAdicionais)) {
              _tmpObservacoesAdicionais = null;
            } else {
              _tmpObservacoesAdicionais = _cursor.getString(_cursorIndexOfObservacoesAdicionais);
            }
            _item.setObservacoesAdicionais(_tmpObservacoesAdicionais);
            final Double _tmpValorItens;
            if (_cursor.isNull(_cursorIndexOfValorItens)) {
              _tmpValorItens = null;
            } else {
              _tmpValorItens = _cursor.getDouble(_cursorIndexOfValorItens);
            }
            _item.setValorItens(_tmpValorItens);
            final Double _tmpValorTotal;
            if (_cursor.isNull(_cursorIndexOfValorTotal)) {
              _tmpValorTotal = null;
            } else {
              _tmpValorTotal = _cursor.getDouble(_cursorIndexOfValorTotal);
            }
            _item.setValorTotal(_tmpValorTotal);
            final Integer _tmpTipoEnderecoId;
            if (_cursor.isNull(_cursorIndexOfTipoEnderecoId)) {
              _tmpTipoEnderecoId = null;
            } else {
              _tmpTipoEnderecoId = _cursor.getInt(_cursorIndexOfTipoEnderecoId);
            }
            _item.setTipoEnderecoId(_tmpTipoEnderecoId);
            final String _tmpEndereco;
            if (_cursor.isNull(_cursorIndexOfEndereco)) {
              _tmpEndereco = null;
            } else {
              _tmpEndereco = _cursor.getString(_cursorIndexOfEndereco);
            }
            _item.setEndereco(_tmpEndereco);
            final String _tmpCidade;
            if (_cursor.isNull(_cursorIndexOfCidade)) {
              _tmpCidade = null;
            } else {
              _tmpCidade = _cursor.getString(_cursorIndexOfCidade);
            }
            _item.setCidade(_tmpCidade);
            final String _tmpEstado;
            if (_cursor.isNull(_cursorIndexOfEstado)) {
              _tmpEstado = null;
            } else {
              _tmpEstado = _cursor.getString(_cursorIndexOfEstado);
            }
            _item.setEstado(_tmpEstado);
            final String _tmpCep;
            if (_cursor.isNull(_cursorIndexOfCep)) {
              _tmpCep = null;
            } else {
              _tmpCep = _cursor.getString(_cursorIndexOfCep);
            }
            _item.setCep(_tmpCep);
            final String _tmpNumero;
            if (_cursor.isNull(_cursorIndexOfNumero)) {
              _tmpNumero = null;
            } else {
              _tmpNumero = _cursor.getString(_cursorIndexOfNumero);
            }
            _item.setNumero(_tmpNumero);
            final String _tmpBairro;
            if (_cursor.isNull(_cursorIndexOfBairro)) {
              _tmpBairro = null;
            } else {
              _tmpBairro = _cursor.getString(_cursorIndexOfBairro);
            }
            _item.setBairro(_tmpBairro);
            final String _tmpComplemento;
            if (_cursor.isNull(_cursorIndexOfComplemento)) {
              _tmpComplemento = null;
            } else {
              _tmpComplemento = _cursor.getString(_cursorIndexOfComplemento);
            }
            _item.setComplemento(_tmpComplemento);
            final Integer _tmpFormaPagamentoID;
            if (_cursor.isNull(_cursorIndexOfFormaPagamentoID)) {
              _tmpFormaPagamentoID = null;
            } else {
              _tmpFormaPagamentoID = _cursor.getInt(_cursorIndexOfFormaPagamentoID);
            }
            _item.setFormaPagamentoID(_tmpFormaPagamentoID);
            final Double _tmpValorPagamento;
            if (_cursor.isNull(_cursorIndexOfValorPagamento)) {
              _tmpValorPagamento = null;
            } else {
              _tmpValorPagamento = _cursor.getDouble(_cursorIndexOfValorPagamento);
            }
            _item.setValorPagamento(_tmpValorPagamento);
            final String _tmpUltimaMensagem;
            if (_cursor.isNull(_cursorIndexOfUltimaMensagem)) {
              _tmpUltimaMensagem = null;
            } else {
              _tmpUltimaMensagem = _cursor.getString(_cursorIndexOfUltimaMensagem);
            }
            _item.setUltimaMensagem(_tmpUltimaMensagem);
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfQrGeneratedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfQrGeneratedAt);
            }
            _item.setQrGeneratedAt(__typeConverters.fromTimestamp(_tmp_2));
            final String _tmpRegistrationId;
            if (_cursor.isNull(_cursorIndexOfRegistrationId)) {
              _tmpRegistrationId = null;
            } else {
              _tmpRegistrationId = _cursor.getString(_cursorIndexOfRegistrationId);
            }
            _item.setRegistrationId(_tmpRegistrationId);
            final String _tmpPixQRImage;
            if (_cursor.isNull(_cursorIndexOfPixQRImage)) {
              _tmpPixQRImage = null;
            } else {
              _tmpPixQRImage = _cursor.getString(_cursorIndexOfPixQRImage);
            }
            _item.setPixQRImage(_tmpPixQRImage);
            final String _tmpPixQRString;
            if (_cursor.isNull(_cursorIndexOfPixQRString)) {
              _tmpPixQRString = null;
            } else {
              _tmpPixQRString = _cursor.getString(_cursorIndexOfPixQRString);
            }
            _item.setPixQRString(_tmpPixQRString);
            _result.add(_item);
          }
          // The list handed out is freshly built on each run. A subscriber holding an older
          // emission is not affected by later changes.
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

  /**
   * Returns an empty list, so no converter has to be supplied to the database from outside. The
   * one used here is created as a field of this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
