/*
 * Builds the app's SQLite database for Room and hands out its DAOs. createOpenHelper gives Room a
 * delegate that creates or drops the eleven tables at version 21, runs the registered callbacks
 * and checks each table against the expected columns. onOpen keeps the database handle and starts
 * the invalidation tracker. The tracker watches the same table names that clearAllTables empties,
 * and lets DAO Flowables re-query on change. Each DAO accessor builds its Dao_Impl on the first
 * call and returns that instance afterwards.
 */
package br.com.dorlato.mobypharma.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDb, schema version 21, in the form Room's annotation processor gives
 * (written by hand, as the Dao_Impls are). The CREATE statements are the schema a version-19 or
 * version-20 database reaches through MIGRATION_19_20 and MIGRATION_20_21; validation after a
 * migration compares each table with them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDb_Impl extends AppDb {
  // Stored in room_master_table by createAllTables and handed to RoomOpenHelper, which compares it
  // with the stored value on each open and fails the open when they differ, so a schema change
  // here needs a new value.
  private static final String IDENTITY_HASH = "6740aa970535a2301744b7676ff60699";
  // Each DAO field stays null until its accessor first runs; volatile lets the accessor's unlocked
  // first read see a reference another thread set under the lock.
  private volatile OrderDao _orderDao;
  private volatile OrderItemDao _orderItemDao;
  private volatile OrderAttachmentDao _orderAttachmentDao;
  private volatile OrderMessageDao _orderMessageDao;
  private volatile StoreContactDao _storeContactDao;
  private volatile StoreContactPhoneDao _storeContactPhoneDao;
  private volatile SocialDao _socialDao;
  private volatile OrderDadosPagamentoDao _orderDadosPagamentoDao;
  private volatile AddressDao _addressDao;
  private volatile DoseDao _doseDao;
  private volatile AlarmDao _alarmDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 21 is the version this schema is at. A file at a lower version runs the builder's migrations
    // up to 21 before onValidateSchema checks it, and a new file gets createAllTables and then
    // onCreate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(21) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // order is backquoted because ORDER is an SQL keyword; this column list must match the
        // order map in onValidateSchema, 41 columns in both.
        db.execSQL("CREATE TABLE IF NOT EXISTS `order` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `apiid` INTEGER, `numeroPedido` INTEGER NOT NULL, `tituloPedido` TEXT NOT NULL, `statusPedidoId` INTEGER NOT NULL, `statusPedidoDescricao` TEXT, `statusMensagensPedidoId` INTEGER NOT NULL, `statusPedidoPago` INTEGER NOT NULL, `precoTotal` REAL NOT NULL, `dataCriacao` TEXT NOT NULL, `porcentagemAdcional` REAL, `valorAdicional` REAL, `porcentagemDesconto` REAL, `valorDesconto` REAL, `tipoLiberacaoPagamento` INTEGER NOT NULL, `tipoRetiradaPedido` INTEGER NOT NULL, `novasMensagensCount` INTEGER NOT NULL, `lojaVirtualPedidoId` INTEGER, `canalId` INTEGER, `filialId` INTEGER, `flagLido` INTEGER, `sync` INTEGER NOT NULL, `enderecoId` INTEGER, `observacoesAdicionais` TEXT, `valorItens` REAL, `valorTotal` REAL, `tipoEnderecoId` INTEGER, `endereco` TEXT, `cidade` TEXT, `estado` TEXT, `cep` TEXT, `numero` TEXT, `bairro` TEXT, `complemento` TEXT, `formaPagamentoID` INTEGER, `valorPagamento` REAL, `ultimaMensagem` TEXT, `qrGeneratedAt` INTEGER, `registrationId` TEXT, `pixQRImage` TEXT, `pixQRString` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `order_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderID` INTEGER, `descricao` TEXT, `precoTotal` REAL NOT NULL, `precoUnitario` REAL NOT NULL, `quantidade` INTEGER NOT NULL, `statusItemPedidoId` INTEGER, `statusItemPedidoDescricao` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `order_attachment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pedidoId` INTEGER NOT NULL, `orderAttachmentType` INTEGER, `title` TEXT, `description` TEXT, `conteudoArquivo` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `order_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderID` INTEGER, `mensagem` TEXT NOT NULL, `dataCriacao` TEXT NOT NULL, `canalId` INTEGER, `statusMensagemId` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `store_contact` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `address` TEXT, `neighbor` TEXT, `city` TEXT, `uf` TEXT, `zipCode` TEXT, `latitude` TEXT, `longitude` TEXT, `urlMaps` TEXT, `openingHours` TEXT, `email` TEXT, `phone` TEXT, `delivery` INTEGER NOT NULL, `pickup` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `store_contact_phone` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `storeId` INTEGER NOT NULL, `ddd` TEXT, `phone` TEXT, `phoneType` TEXT, `description` TEXT)");
        // social is keyed by its nome text rather than an AUTOINCREMENT id, so two rows can't
        // share a nome.
        db.execSQL("CREATE TABLE IF NOT EXISTS `social` (`nome` TEXT NOT NULL, `valor` TEXT, `type` TEXT NOT NULL, `descricao` TEXT, `icon` TEXT NOT NULL, PRIMARY KEY(`nome`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `order_dados_pagamento` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderID` INTEGER, `boletoUrl` TEXT NOT NULL, `barCodeNumber` TEXT NOT NULL)");
        // With AUTOINCREMENT, the NULL id that AddressDao_Impl binds for id 0 gets an id above any
        // used before, even after deletes.
        db.execSQL("CREATE TABLE IF NOT EXISTS `address` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `apiid` INTEGER, `cep` TEXT, `endereco` TEXT, `numero` TEXT, `bairro` TEXT, `cidade` TEXT, `estado` TEXT, `complemento` TEXT, `tipo` INTEGER NOT NULL, `sync` INTEGER NOT NULL)");
        // dose rows point at an alarm only through alarmID; no foreign key is declared, so SQLite
        // enforces no link between the two tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `dose` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `alarmID` INTEGER NOT NULL, `data` INTEGER NOT NULL, `dataTomada` INTEGER, `notificationID` INTEGER)");
        // proximaDose and dosesRestantes are nullable and are filled by AlarmDao's SQL updates
        // from dose rows; a subquery with no row leaves proximaDose NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `alarm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nome` TEXT, `dataInicio` INTEGER, `intervalo` TEXT, `duracao` INTEGER, `tipo` INTEGER, `proximaDose` INTEGER, `dosesRestantes` INTEGER, `dosagemIntervaloIrregular` INTEGER NOT NULL, `hora1` TEXT, `hora2` TEXT, `hora3` TEXT)");
        // Room's own bookkeeping table, created alongside the app tables and left out of
        // dropAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row with id 42 holds the identity hash that later opens compare.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Room calls this when it falls back to a destructive migration and then recreates the
        // tables with createAllTables, so every row in these eleven tables is lost.
        db.execSQL("DROP TABLE IF EXISTS `order`");
        db.execSQL("DROP TABLE IF EXISTS `order_item`");
        db.execSQL("DROP TABLE IF EXISTS `order_attachment`");
        db.execSQL("DROP TABLE IF EXISTS `order_message`");
        db.execSQL("DROP TABLE IF EXISTS `store_contact`");
        db.execSQL("DROP TABLE IF EXISTS `store_contact_phone`");
        db.execSQL("DROP TABLE IF EXISTS `social`");
        // The order of the drops doesn't matter, as no table references another through a foreign
        // key.
        db.execSQL("DROP TABLE IF EXISTS `order_dados_pagamento`");
        db.execSQL("DROP TABLE IF EXISTS `address`");
        db.execSQL("DROP TABLE IF EXISTS `dose`");
        db.execSQL("DROP TABLE IF EXISTS `alarm`");
        // mCallbacks holds the builder's RoomDatabase.Callback list and may be null; each callback
        // hears of the wipe only after all the drops.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs only for a newly created file, after createAllTables, so callbacks can seed rows
        // into tables that already exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set first because the invalidation tracker and the callbacks after it work
        // on this handle; callbacks thus run with change tracking already in place.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Drops FTS sync triggers before migrations run; this schema declares no FTS tables, as
        // the empty shadow table map in createInvalidationTracker shows.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // There is nothing to restore after a migration, as no FTS triggers belong to this schema.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each table must hold exactly these columns, with these affinities, NOT NULLs and keys.
        RoomOpenHelper.ValidationResult _result;
        // Each TableInfo.Column gives the name, type affinity, NOT NULL flag, position in the
        // primary key (1 for id, 0 for the others) and expected default, which is null for every
        // column here.
        final HashMap<String, TableInfo.Column> _columnsOrder = new HashMap<String, TableInfo.Column>(41);
        // id is the primary key at position 1 and NOT NULL, matching INTEGER PRIMARY KEY
        // AUTOINCREMENT NOT NULL in createAllTables.
        _columnsOrder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // apiid has notNull false; a migration that declared it NOT NULL would fail the check just
        // as a missing column would.
        _columnsOrder.put("apiid", new TableInfo.Column("apiid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("numeroPedido", new TableInfo.Column("numeroPedido", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("tituloPedido", new TableInfo.Column("tituloPedido", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("statusPedidoId", new TableInfo.Column("statusPedidoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("statusPedidoDescricao", new TableInfo.Column("statusPedidoDescricao", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("statusMensagensPedidoId", new TableInfo.Column("statusMensagensPedidoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("statusPedidoPago", new TableInfo.Column("statusPedidoPago", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("precoTotal", new TableInfo.Column("precoTotal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("dataCriacao", new TableInfo.Column("dataCriacao", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("porcentagemAdcional", new TableInfo.Column("porcentagemAdcional", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("valorAdicional", new TableInfo.Column("valorAdicional", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("porcentagemDesconto", new TableInfo.Column("porcentagemDesconto", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("valorDesconto", new TableInfo.Column("valorDesconto", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("tipoLiberacaoPagamento", new TableInfo.Column("tipoLiberacaoPagamento", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("tipoRetiradaPedido", new TableInfo.Column("tipoRetiradaPedido", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("novasMensagensCount", new TableInfo.Column("novasMensagensCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("lojaVirtualPedidoId", new TableInfo.Column("lojaVirtualPedidoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("canalId", new TableInfo.Column("canalId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("filialId", new TableInfo.Column("filialId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("flagLido", new TableInfo.Column("flagLido", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // sync is NOT NULL, matching the INTEGER NOT NULL column in createAllTables; the two must
        // change together.
        _columnsOrder.put("sync", new TableInfo.Column("sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("enderecoId", new TableInfo.Column("enderecoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("observacoesAdicionais", new TableInfo.Column("observacoesAdicionais", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("valorItens", new TableInfo.Column("valorItens", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("valorTotal", new TableInfo.Column("valorTotal", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("tipoEnderecoId", new TableInfo.Column("tipoEnderecoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("endereco", new TableInfo.Column("endereco", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("cidade", new TableInfo.Column("cidade", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("estado", new TableInfo.Column("estado", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("cep", new TableInfo.Column("cep", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("numero", new TableInfo.Column("numero", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("bairro", new TableInfo.Column("bairro", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("complemento", new TableInfo.Column("complemento", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("formaPagamentoID", new TableInfo.Column("formaPagamentoID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("valorPagamento", new TableInfo.Column("valorPagamento", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("ultimaMensagem", new TableInfo.Column("ultimaMensagem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // qrGeneratedAt and the pix columns are the last of the 41; a migrated table lacking any
        // of them fails validation.
        _columnsOrder.put("qrGeneratedAt", new TableInfo.Column("qrGeneratedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("registrationId", new TableInfo.Column("registrationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("pixQRImage", new TableInfo.Column("pixQRImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("pixQRString", new TableInfo.Column("pixQRString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The entity name is used only in the failure message; the table is compared with no
        // foreign keys and no indices expected.
        _result = check(db, new TableInfo("order", _columnsOrder, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0)), "OrderModel");
        // Stops at the first mismatch, so the error names one table and later tables are not read.
        if (!_result.isValid) {
          return _result;
        }
        // As with every table's map, the capacity equals the column count, 8 here.
        final HashMap<String, TableInfo.Column> _columnsOrderItem = new HashMap<String, TableInfo.Column>(8);
        _columnsOrderItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("orderID", new TableInfo.Column("orderID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("descricao", new TableInfo.Column("descricao", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("precoTotal", new TableInfo.Column("precoTotal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("precoUnitario", new TableInfo.Column("precoUnitario", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("quantidade", new TableInfo.Column("quantidade", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("statusItemPedidoId", new TableInfo.Column("statusItemPedidoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("statusItemPedidoDescricao", new TableInfo.Column("statusItemPedidoDescricao", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // order_item has 8 columns with a nullable orderID, and nothing in the schema links it to
        // order.
        _result = check(db, new TableInfo("order_item", _columnsOrderItem, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0)), "OrderItemModel");
        if (!_result.isValid) {
          return _result;
        }
        final HashMap<String, TableInfo.Column> _columnsOrderAttachment = new HashMap<String, TableInfo.Column>(6);
        _columnsOrderAttachment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderAttachment.put("pedidoId", new TableInfo.Column("pedidoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderAttachment.put("orderAttachmentType", new TableInfo.Column("orderAttachmentType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderAttachment.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderAttachment.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderAttachment.put("conteudoArquivo", new TableInfo.Column("conteudoArquivo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // order_attachment keeps its order id in pedidoId, the one NOT NULL column besides id.
        _result = check(db, new TableInfo("order_attachment", _columnsOrderAttachment, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0)), "OrderAttachmentEntity");
        if (!_result.isValid) {
          return _result;
        }
        final HashMap<String, TableInfo.Column> _columnsOrderMessage = new HashMap<String, TableInfo.Column>(6);
        _columnsOrderMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderMessage.put("orderID", new TableInfo.Column("orderID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderMessage.put("mensagem", new TableInfo.Column("mensagem", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderMessage.put("dataCriacao", new TableInfo.Column("dataCriacao", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderMessage.put("canalId", new TableInfo.Column("canalId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderMessage.put("statusMensagemId", new TableInfo.Column("statusMensagemId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // order_message requires mensagem and dataCriacao; orderID, canalId and statusMensagemId
        // may be null.
        _result = check(db, new TableInfo("order_message", _columnsOrderMessage, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0)), "OrderMessageModel");
        if (!_result.isValid) {
          return _result;
        }
        final HashMap<String, TableInfo.Column> _columnsStoreContact = new HashMap<String, TableInfo.Column>(15);
        _columnsStoreContact.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreContact.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreContact.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreContact.put("neighbor", new TableInfo.Column("neighbor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreContact.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreContact.put("uf", new TableInfo.Column("uf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreContact.put("zipCode", new TableInfo.Column("zipCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreContact.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreContact.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreContact.put("urlMaps", new TableInfo.Column("urlMaps", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreContact.put("openingHours", new TableInfo.Column("openingHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreContact.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreContact.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreContact.put("delivery", new TableInfo.Column("delivery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreContact.put("pickup", new TableInfo.Column("pickup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // delivery and pickup are the only NOT NULL columns of store_contact besides id.
        _result = check(db, new TableInfo("store_contact", _columnsStoreContact, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0)), "StoreContactModel");
        if (!_result.isValid) {
          return _result;
        }
        final HashMap<String, TableInfo.Column> _columnsStoreContactPhone = new HashMap<String, TableInfo.Column>(6);
        _columnsStoreContactPhone.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreContactPhone.put("storeId", new TableInfo.Column("storeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreContactPhone.put("ddd", new TableInfo.Column("ddd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreContactPhone.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreContactPhone.put("phoneType", new TableInfo.Column("phoneType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreContactPhone.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // store_contact_phone ties a phone to a store through storeId, which can't be null.
        _result = check(db, new TableInfo("store_contact_phone", _columnsStoreContactPhone, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0)), "StoreContactPhoneModel");
        if (!_result.isValid) {
          return _result;
        }
        final HashMap<String, TableInfo.Column> _columnsSocial = new HashMap<String, TableInfo.Column>(5);
        // nome is the primary key at position 1 and is TEXT, so social has no integer id column.
        _columnsSocial.put("nome", new TableInfo.Column("nome", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocial.put("valor", new TableInfo.Column("valor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocial.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocial.put("descricao", new TableInfo.Column("descricao", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocial.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _result = check(db, new TableInfo("social", _columnsSocial, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0)), "SocialModel");
        if (!_result.isValid) {
          return _result;
        }
        final HashMap<String, TableInfo.Column> _columnsOrderDadosPagamento = new HashMap<String, TableInfo.Column>(4);
        _columnsOrderDadosPagamento.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDadosPagamento.put("orderID", new TableInfo.Column("orderID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDadosPagamento.put("boletoUrl", new TableInfo.Column("boletoUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDadosPagamento.put("barCodeNumber", new TableInfo.Column("barCodeNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // boletoUrl and barCodeNumber must be present in every order_dados_pagamento row.
        _result = check(db, new TableInfo("order_dados_pagamento", _columnsOrderDadosPagamento, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0)), "OrderDadosPagamentoModel");
        if (!_result.isValid) {
          return _result;
        }
        final HashMap<String, TableInfo.Column> _columnsAddress = new HashMap<String, TableInfo.Column>(11);
        _columnsAddress.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("apiid", new TableInfo.Column("apiid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("cep", new TableInfo.Column("cep", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("endereco", new TableInfo.Column("endereco", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("numero", new TableInfo.Column("numero", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("bairro", new TableInfo.Column("bairro", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("cidade", new TableInfo.Column("cidade", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("estado", new TableInfo.Column("estado", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("complemento", new TableInfo.Column("complemento", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("tipo", new TableInfo.Column("tipo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("sync", new TableInfo.Column("sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // tipo and sync are NOT NULL, which fits AddressDao_Impl always binding both with
        // bindLong.
        _result = check(db, new TableInfo("address", _columnsAddress, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0)), "AddressModel");
        if (!_result.isValid) {
          return _result;
        }
        final HashMap<String, TableInfo.Column> _columnsDose = new HashMap<String, TableInfo.Column>(5);
        _columnsDose.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDose.put("alarmID", new TableInfo.Column("alarmID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // data is NOT NULL and is the value AlarmDao sorts doses by when it picks proximaDose.
        _columnsDose.put("data", new TableInfo.Column("data", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // dataTomada may be null; AlarmDao counts a dose with a null dataTomada as still to take.
        _columnsDose.put("dataTomada", new TableInfo.Column("dataTomada", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDose.put("notificationID", new TableInfo.Column("notificationID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _result = check(db, new TableInfo("dose", _columnsDose, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0)), "DoseModel");
        if (!_result.isValid) {
          return _result;
        }
        final HashMap<String, TableInfo.Column> _columnsAlarm = new HashMap<String, TableInfo.Column>(12);
        _columnsAlarm.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("nome", new TableInfo.Column("nome", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("dataInicio", new TableInfo.Column("dataInicio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("intervalo", new TableInfo.Column("intervalo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("duracao", new TableInfo.Column("duracao", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("tipo", new TableInfo.Column("tipo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("proximaDose", new TableInfo.Column("proximaDose", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("dosesRestantes", new TableInfo.Column("dosesRestantes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // dosagemIntervaloIrregular is alarm's only NOT NULL column besides id; nome, the hour
        // fields and the counts can all be null.
        _columnsAlarm.put("dosagemIntervaloIrregular", new TableInfo.Column("dosagemIntervaloIrregular", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("hora1", new TableInfo.Column("hora1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("hora2", new TableInfo.Column("hora2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("hora3", new TableInfo.Column("hora3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _result = check(db, new TableInfo("alarm", _columnsAlarm, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0)), "AlarmModel");
        if (!_result.isValid) {
          return _result;
        }
        // Reached only when all eleven tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH);
    // config.name names the file; a null name, as from Room's in-memory builder, gives a database
    // that isn't written to disk.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the database configuration, so the SQLite backend can be swapped
    // without touching this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Compares the expected TableInfo with the table in the file and builds the result
  // onValidateSchema returns; a valid result carries no message.
  private static RoomOpenHelper.ValidationResult check(final SupportSQLiteDatabase db, final TableInfo expected, final String entity) {
    // TableInfo.read describes the table as it exists in the file; a missing table reads back with
    // no columns and so never equals the expected one.
    final TableInfo _existing = TableInfo.read(db, expected.name);
    if (!expected.equals(_existing)) {
      // Example message: address(br.com.dorlato.mobypharma.data.model.AddressModel) followed by
      // the expected and found TableInfo; RoomOpenHelper throws IllegalStateException with it.
      return new RoomOpenHelper.ValidationResult(false, expected.name + "(br.com.dorlato.mobypharma.data.model." + entity + ").\n"
              + " Expected:\n" + expected + "\n"
              + " Found:\n" + _existing);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: the schema has no FTS tables with shadow tables and no views over
    // tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names are the only tables the tracker knows. RxRoom Flowables such as
    // AddressDao_Impl's observe address by name, and a name left off this list would be refused
    // when the observer is added.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "order", "order_item", "order_attachment", "order_message", "store_contact", "store_contact_phone", "social", "order_dados_pagamento", "address", "dose", "alarm");
  }

  @Override
  public void clearAllTables() {
    // Deletes the rows of all eleven tables; false tells performClear no foreign keys need
    // deferring, matching the empty foreign key sets checked in onValidateSchema.
    super.performClear(false, "order", "order_item", "order_attachment", "order_message", "store_contact", "store_contact_phone", "social", "order_dados_pagamento", "address", "dose", "alarm");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the TypeConverter classes its Dao_Impl needs; RoomDatabase matches them
    // against the converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(OrderDao.class, OrderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderItemDao.class, OrderItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderAttachmentDao.class, OrderAttachmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderMessageDao.class, OrderMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoreContactDao.class, StoreContactDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoreContactPhoneDao.class, StoreContactPhoneDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SocialDao.class, SocialDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderDadosPagamentoDao.class, OrderDadosPagamentoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AddressDao.class, AddressDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DoseDao.class, DoseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AlarmDao.class, AlarmDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: the schema uses no auto migrations, so no spec classes are needed.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There are no auto migrations either, so version upgrades depend only on migrations added to
    // the builder.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public OrderDao orderDao() {
    // Double-checked creation: the unlocked read is the fast path, and the second check under the
    // lock stops two racing threads from each building an OrderDao_Impl. If both threads see null,
    // the second one to take the lock finds the first one's instance and returns it.
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new OrderDao_Impl(this);
        }
        return _orderDao;
      }
    }
  }

  @Override
  public OrderItemDao orderItemDao() {
    // Same lazy single-instance pattern as orderDao, locking on this database.
    if (_orderItemDao != null) {
      return _orderItemDao;
    } else {
      synchronized(this) {
        if(_orderItemDao == null) {
          _orderItemDao = new OrderItemDao_Impl(this);
        }
        return _orderItemDao;
      }
    }
  }

  @Override
  public OrderAttachmentDao orderAttachmentDao() {
    // Builds one OrderAttachmentDao_Impl per database, on the first call.
    if (_orderAttachmentDao != null) {
      return _orderAttachmentDao;
    } else {
      synchronized(this) {
        if(_orderAttachmentDao == null) {
          _orderAttachmentDao = new OrderAttachmentDao_Impl(this);
        }
        return _orderAttachmentDao;
      }
    }
  }

  @Override
  public OrderMessageDao orderMessageDao() {
    // Every caller gets the same OrderMessageDao_Impl once it exists.
    if (_orderMessageDao != null) {
      return _orderMessageDao;
    } else {
      synchronized(this) {
        if(_orderMessageDao == null) {
          _orderMessageDao = new OrderMessageDao_Impl(this);
        }
        return _orderMessageDao;
      }
    }
  }

  @Override
  public StoreContactDao storeContactDao() {
    // All the accessors share the lock on this database, so concurrent first calls to different
    // DAOs wait on each other.
    if (_storeContactDao != null) {
      return _storeContactDao;
    } else {
      synchronized(this) {
        if(_storeContactDao == null) {
          _storeContactDao = new StoreContactDao_Impl(this);
        }
        return _storeContactDao;
      }
    }
  }

  @Override
  public StoreContactPhoneDao storeContactPhoneDao() {
    // After the locked check the field is non-null, so this accessor never returns null.
    if (_storeContactPhoneDao != null) {
      return _storeContactPhoneDao;
    } else {
      synchronized(this) {
        if(_storeContactPhoneDao == null) {
          _storeContactPhoneDao = new StoreContactPhoneDao_Impl(this);
        }
        return _storeContactPhoneDao;
      }
    }
  }

  @Override
  public SocialDao socialDao() {
    // The first call builds SocialDao_Impl against this database; later calls skip the lock.
    if (_socialDao != null) {
      return _socialDao;
    } else {
      synchronized(this) {
        if(_socialDao == null) {
          _socialDao = new SocialDao_Impl(this);
        }
        return _socialDao;
      }
    }
  }

  @Override
  public OrderDadosPagamentoDao orderDadosPagamentoDao() {
    // OrderDadosPagamentoDao_Impl is created at most once per AppDb_Impl instance.
    if (_orderDadosPagamentoDao != null) {
      return _orderDadosPagamentoDao;
    } else {
      synchronized(this) {
        if(_orderDadosPagamentoDao == null) {
          _orderDadosPagamentoDao = new OrderDadosPagamentoDao_Impl(this);
        }
        return _orderDadosPagamentoDao;
      }
    }
  }

  @Override
  public AddressDao addressDao() {
    // Keeping one AddressDao_Impl means its adapters and delete-all statement, built in its
    // constructor, are reused by every caller.
    if (_addressDao != null) {
      return _addressDao;
    } else {
      synchronized(this) {
        if(_addressDao == null) {
          _addressDao = new AddressDao_Impl(this);
        }
        return _addressDao;
      }
    }
  }

  @Override
  public DoseDao doseDao() {
    // Same pattern for DoseDao_Impl; AlarmDao's recount queries read the dose table.
    if (_doseDao != null) {
      return _doseDao;
    } else {
      synchronized(this) {
        if(_doseDao == null) {
          _doseDao = new DoseDao_Impl(this);
        }
        return _doseDao;
      }
    }
  }

  @Override
  public AlarmDao alarmDao() {
    // The last of the eleven accessors, each backed by its own volatile field.
    if (_alarmDao != null) {
      return _alarmDao;
    } else {
      synchronized(this) {
        if(_alarmDao == null) {
          _alarmDao = new AlarmDao_Impl(this);
        }
        return _alarmDao;
      }
    }
  }
}
