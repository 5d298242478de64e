/*
 * A Robolectric round-trip test of the Room entities through App.db. It writes an order with its
 * items, attachment, message and payment data, an alarm with doses, an address, and a store with a
 * phone and a social entry, then reads each one back through the DAOs' Flowables. Writes go
 * through the io helper on a worker thread, and reads call blockingFirst on the test thread.
 * Besides the stored fields, it checks derived values: the alarm's remaining and next dose, the
 * dose totals, the address's combined street and number, and which rows are due for sync.
 */
package br.com.dorlato.mobypharma.data.local

import br.com.dorlato.mobypharma.data.model.AddressModel
import br.com.dorlato.mobypharma.data.model.AlarmModel
import br.com.dorlato.mobypharma.data.model.DoseModel
import br.com.dorlato.mobypharma.data.model.OrderAttachmentEntity
import br.com.dorlato.mobypharma.data.model.OrderDadosPagamentoModel
import br.com.dorlato.mobypharma.data.model.OrderItemModel
import br.com.dorlato.mobypharma.data.model.OrderMessageModel
import br.com.dorlato.mobypharma.data.model.OrderModel
import br.com.dorlato.mobypharma.data.model.SocialModel
import br.com.dorlato.mobypharma.data.model.StoreContactModel
import br.com.dorlato.mobypharma.data.model.StoreContactPhoneModel
import br.com.dorlato.mobypharma.view.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** The real App starts under Robolectric; everything goes through App.db as the app uses it. */
@RunWith(RobolectricTestRunner::class)
class AppDbTest {
    // Room refuses the main thread, so writes run on another one; reads block on the Flowables.
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(block)).get()

    @Test
    fun storesAndReadsBackEveryEntityThroughAppDb() {
        // Getting the application starts the real App under Robolectric; the cast fails at once if
        // another Application class ran.
        RuntimeEnvironment.getApplication() as App
        val db = App.db
        // AppDb is a process-wide singleton, so rows of earlier tests may still be there.
        io { db.clearAllTables() }

        // apiid 77 is the key that getByApiID uses below; flagLido is left unset, so it should
        // read back as null.
        val order = OrderModel().apply {
            apiid = 77; numeroPedido = 1001; tituloPedido = "Receita"; dataCriacao = "2026-12-01T10:00:00"
            statusPedidoId = 4; precoTotal = 52.5; valorDesconto = 2.5; qrGeneratedAt = Date(1_700_000_000_000)
            pixQRString = "000201pix"
        }
        // insert returns the generated row id, which each child row below takes as its order id.
        val orderId = io { db.orderDao().insert(order) }
        io {
            // An id of 0 lets Room assign one; the second item carries a status id of 1 and a
            // description, and the first leaves both null.
            db.orderItemDao().insertAll(listOf(
                OrderItemModel(0, orderId, "Dipirona", 10.0, 5.0, 2, null, null),
                OrderItemModel(0, orderId, "Soro", 3.0, 3.0, 1, 1, "Cancelado")))
            db.orderAttachmentDao().insertAll(listOf(OrderAttachmentEntity(0, orderId, 2, "Receita", "frente", "123456")))
            db.orderMessageDao().insertAll(listOf(OrderMessageModel(0, orderId, "Olá", "2026-12-01T10:05:00", 1, 2)))
            db.orderDadosPagamentoDao().insert(OrderDadosPagamentoModel(0, orderId, "http://boleto", "2379"))
        }

        val read = db.orderDao().getByApiID(77).blockingFirst()
        assertEquals(orderId, read.id)
        assertEquals("Receita", read.tituloPedido)
        assertEquals(52.5, read.precoTotal, 0.0)
        assertEquals(2.5, read.valorDesconto!!, 0.0)
        assertEquals(Date(1_700_000_000_000), read.qrGeneratedAt)
        assertNull(read.flagLido)
        // The new order is the only row that comes back as due for sync, so an order inserted this
        // way counts as not yet synced.
        assertEquals(listOf(orderId), db.orderDao().getListToSyncInAPI().blockingFirst().map { it.id })
        val items = db.orderItemDao().getList(orderId).blockingFirst()
        // The list comparison depends on the items coming back in insertion order.
        assertEquals(listOf("Dipirona", "Soro"), items.map { it.descricao })
        assertEquals("Cancelado", items[1].statusItemPedidoDescricao)
        assertEquals("123456", db.orderAttachmentDao().getList(orderId).blockingFirst().single().conteudoArquivo)
        assertEquals(2, db.orderMessageDao().getList(orderId).blockingFirst().single().statusMensagemId)
        assertEquals("2379", db.orderDadosPagamentoDao().get(orderId).blockingFirst().single().barCodeNumber)

        // Alarm with three doses, the first taken: two remain and the next is the second one.
        val alarmId = io { db.alarmDao().insert(AlarmModel(nome = "Dipirona", intervalo = "8h", duracao = 1)) }
        // Three doses at 1,000,000, 2,000,000 and 3,000,000 ms, with notification ids 0 to 2.
        val doses = (0..2).map { DoseModel(alarmID = alarmId, data = Date(1_000_000L * (it + 1)), notificationID = it) }
        doses[0].dataTomada = Date(1_000_000L)
        // updateNextDose runs after the doses exist, in the same worker call: 3 doses minus 1
        // taken leaves 2 remaining, and the earliest untaken dose, at 2,000,000 ms, becomes
        // proximaDose.
        io { db.doseDao().insertAll(doses); db.alarmDao().updateNextDose(alarmId) }
        val alarm = db.alarmDao().get(alarmId).blockingFirst()
        assertEquals(2, alarm.dosesRestantes)
        assertEquals(Date(2_000_000L), alarm.proximaDose)
        val totals = db.doseDao().getTotalizadores(alarmId).blockingFirst()
        // Totals: 3 doses and 1 taken overall, and the same 3 and 1 for this alarm id, since the
        // table was cleared and only this alarm's doses exist.
        assertEquals(listOf(3, 1, 3, 1), listOf(totals.qtd_total, totals.qtd_tomada, totals.qtd_total_do_id, totals.qtd_tomada_do_id))

        val addressId = io {
            // The address is built with its last flag set to true, and the sync query below
            // returns nothing for it.
            db.addressDao().insert(AddressModel(0, 5, "01310-100", "Av. Paulista", "1000", "Bela Vista", "São Paulo", "SP", "", 1, true))
        }
        val address = db.addressDao().get(addressId).blockingFirst()
        // enderecoNumero joins the street and the number with ", ".
        assertEquals("Av. Paulista, 1000", address.enderecoNumero)
        assertEquals(1, address.tipo)
        assertTrue(db.addressDao().getListToSyncInAPI().blockingFirst().isEmpty())

        // The phone is added to store.phones, upserted through its own DAO, and read back by store
        // id 1.
        val store = StoreContactModel(id = 1, name = "Loja Centro", latitude = "-23.5", longitude = "-46.6", delivery = false)
        store.phones.add(StoreContactPhoneModel(storeId = 1, ddd = "11", phone = "5555-0000", phoneType = "whatsapp"))
        io {
            db.storeContactDao().upsertAll(listOf(store))
            db.storeContactPhoneDao().upsertAll(store.phones)
            db.socialDao().upsertAll(listOf(SocialModel("instagram", "@loja", "social", null, "instagram")))
        }
        val storeRead = db.storeContactDao().getList().blockingFirst().single()
        assertEquals("Loja Centro", storeRead.name)
        // delivery is stored as false and must read back as false.
        assertEquals(false, storeRead.delivery)
        assertEquals("5555-0000", db.storeContactPhoneDao().getList(1).blockingFirst().single().phone)
        assertEquals("@loja", db.socialDao().getList().blockingFirst().single().valor)
    }
}
