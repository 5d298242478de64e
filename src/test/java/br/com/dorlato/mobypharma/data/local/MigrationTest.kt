/*
 * A Robolectric test of AppDb's upgrade from schema 20 to 21. It copies every table except `order`
 * and the bookkeeping tables from a freshly built database, recreates them in a new file beside a
 * version-20 `order` table, and inserts one old order. It then opens that file with Room and the
 * migrations and reads the order back. Room validates the schema after migrating, so the test
 * fails if MIGRATION_20_21 leaves `order` different from what the current AppDb expects.
 */
package br.com.dorlato.mobypharma.data.local

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class MigrationTest {
    /**
     * Room refuses database work on the main thread, so this work runs on a single-thread
     * executor; get() blocks until it is done and rethrows failures wrapped in an
     * ExecutionException.
     */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(block)).get()

    @Test
    fun version20OrderIsReadAfterMigration20To21() {
        val context = RuntimeEnvironment.getApplication()
        // Only `order` changed from 20 to 21, so the other tables are taken from a fresh version 21.
        val fresh = Room.databaseBuilder(context, AppDb::class.java, "fresh.db").build()
        val otherTables = io {
            // The stored CREATE statements are replayed verbatim later, so the copied tables match
            // exactly. room_master_table is left out because Room writes its own identity hash
            // there, and sqlite_sequence and android_metadata are created by SQLite and Android.
            fresh.openHelper.writableDatabase.query("SELECT sql FROM sqlite_master WHERE type = 'table' AND name NOT IN ('order', 'room_master_table', 'sqlite_sequence', 'android_metadata')").use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
            }
        }
        fresh.close()
        // Pins the number of other tables at 10, so a table added to or removed from AppDb fails
        // here first.
        assertEquals(10, otherTables.size)
        val file = context.getDatabasePath("v20.db")
        file.parentFile!!.mkdirs()
        // Version 20: the schema of 21 less the four columns MIGRATION_20_21 adds to `order`.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE `order` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `apiid` INTEGER, `numeroPedido` INTEGER NOT NULL, `tituloPedido` TEXT NOT NULL, `statusPedidoId` INTEGER NOT NULL, `statusPedidoDescricao` TEXT, `statusMensagensPedidoId` INTEGER NOT NULL, `statusPedidoPago` INTEGER NOT NULL, `precoTotal` REAL NOT NULL, `dataCriacao` TEXT NOT NULL, `porcentagemAdcional` REAL, `valorAdicional` REAL, `porcentagemDesconto` REAL, `valorDesconto` REAL, `tipoLiberacaoPagamento` INTEGER NOT NULL, `tipoRetiradaPedido` INTEGER NOT NULL, `novasMensagensCount` INTEGER NOT NULL, `lojaVirtualPedidoId` INTEGER, `canalId` INTEGER, `filialId` INTEGER, `flagLido` INTEGER, `sync` INTEGER NOT NULL, `enderecoId` INTEGER, `observacoesAdicionais` TEXT, `valorItens` REAL, `valorTotal` REAL, `tipoEnderecoId` INTEGER, `endereco` TEXT, `cidade` TEXT, `estado` TEXT, `cep` TEXT, `numero` TEXT, `bairro` TEXT, `complemento` TEXT, `formaPagamentoID` INTEGER, `valorPagamento` REAL, `ultimaMensagem` TEXT)")
            // Replays the current definitions of the remaining tables into the old file.
            otherTables.forEach { old.execSQL(it) }
            // Each NOT NULL column except the autoincrement id gets a value, plus apiid 9, which
            // is the key used to read the row back; the remaining columns stay NULL.
            old.execSQL("INSERT INTO `order` (apiid, numeroPedido, tituloPedido, statusPedidoId, statusMensagensPedidoId, statusPedidoPago, precoTotal, dataCriacao, tipoLiberacaoPagamento, tipoRetiradaPedido, novasMensagensCount, sync) VALUES (?, ?, ?, 7, 0, 1, 12.0, ?, 0, 1, 0, 1)", arrayOf(9, 500, "Antigo", "2025-01-01"))
            // user_version 20 makes Room run the 20-to-21 step when it opens the file;
            // MIGRATION_19_20 is registered too, but the path from 20 does not need it.
            old.version = 20
        }

        val db = Room.databaseBuilder(context, AppDb::class.java, "v20.db")
            .addMigrations(AppDb.MIGRATION_19_20, AppDb.MIGRATION_20_21)
            .build()
        // The first query inside io opens the database, so the migration itself runs off the main
        // thread.
        val order = io { db.orderDao().getByApiID(9).blockingFirst() }
        assertEquals("Antigo", order.tituloPedido)
        assertEquals(500, order.numeroPedido)
        // The columns that the migration adds come back null for an order written before they
        // existed.
        assertNull(order.qrGeneratedAt)
        assertNull(order.pixQRString)
        db.close()
    }
}
