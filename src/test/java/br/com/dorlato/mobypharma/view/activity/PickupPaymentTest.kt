package br.com.dorlato.mobypharma.view.activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Api
import br.com.dorlato.mobypharma.view.activity.PaymentTestSupport.ORDER
import br.com.dorlato.mobypharma.view.activity.PaymentTestSupport.choose
import br.com.dorlato.mobypharma.view.activity.PaymentTestSupport.next
import br.com.dorlato.mobypharma.view.activity.PaymentTestSupport.openDetail
import br.com.dorlato.mobypharma.view.activity.PaymentTestSupport.rows
import br.com.dorlato.mobypharma.view.activity.PaymentTestSupport.standInOrder
import br.com.dorlato.mobypharma.view.activity.PaymentTestSupport.tapRow
import br.com.dorlato.mobypharma.view.activity.PaymentTestSupport.tenantSetting
import br.com.dorlato.mobypharma.view.activity.PaymentTestSupport.waitUntil
import br.com.dorlato.mobypharma.view.fragment.SelectCreditCardDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import standin.StandIns
import java.util.UUID

/** Paying on delivery or pickup by cash (with change), card machine or cheque. */
@RunWith(RobolectricTestRunner::class)
class PickupPaymentTest {
    @Before fun setUp() { PaymentTestSupport.start() }
    @After fun tearDown() = StandIns.stop()

    /** A recreated form is shown, then recreated as on rotation, and returned once its order has loaded again. */
    private fun openPickup(setting: String, chooserClass: Class<out OrderChoosePaymentTypeActivity>, label: String,
                           recreated: Boolean = false, detail: () -> OrderDetailActivity = { openDetail() }): OrderPaymentPickupActivity {
        tenantSetting("MobyPayProvedorPagamento", setting)
        val chooser = choose(chooserClass, detail())
        tapRow(chooser.findViewById<RecyclerView>(R.id.listViewPagamentoRetirada), label)
        val screen = next(chooser, OrderPaymentPickupActivity::class.java)
        waitUntil("payment form") { screen.get().supportFragmentManager.fragments.any { it.view != null } }
        if (recreated) screen.recreate()
        val pickup = screen.get()
        waitUntil("order loaded") { pickup.findViewById<TextView>(R.id.textOrderNumber).text.isNotEmpty() }
        return pickup
    }

    /** The success screen opens, the chooser gets 200, and the stand-in's order is accepted with this method. */
    private fun accepted(pickup: Activity, order: Int = ORDER, forma: Int) {
        next(pickup, OrderPaymentOnlineSuccessfulActivity::class.java)
        assertTrue(pickup.isFinishing)
        assertEquals(200, org.robolectric.Shadows.shadowOf(pickup).resultCode)
        val o = standInOrder(order)
        assertEquals(3, o.getInt("StatusPedidoId")) // aceito_aguardando_autorizacao
        assertEquals(forma, o.getInt("FormaPagamento_Id"))
    }

    @Test fun cashWithChange() {
        val pickup = openPickup("B", OrderChoosePaymentTypeBraspagActivity::class.java, "Dinheiro")
        val cash = pickup.findViewById<EditText>(R.id.inputCashValue)
        val change = pickup.findViewById<TextView>(R.id.labelExchange)

        cash.setText("") // an emptied field reads as nothing handed over
        cash.setText("5000") // R$ 50,00 for a R$ 57,80 order: refused
        pickup.findViewById<View>(R.id.btnFinish).performClick()
        val refusal = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(refusal.isShowing)
        assertEquals(pickup.getString(R.string.error_send_payment_pickup_cash),
            refusal.findViewById<TextView>(android.R.id.message)!!.text.toString())
        refusal.dismiss()
        assertEquals(2, standInOrder().getInt("StatusPedidoId"))

        cash.setText("10000") // R$ 100,00: change of R$ 42,20
        assertTrue(change.text.toString(), change.text.toString().matches(Regex("R\\$ 42[.,]20")))
        pickup.findViewById<View>(R.id.btnFinish).performClick()
        accepted(pickup, forma = 0)
    }

    /** Recreated, the form keeps the order's total: the change is worked out and the cash accepted. */
    @Test fun cashAfterRecreation() {
        val pickup = openPickup("B", OrderChoosePaymentTypeBraspagActivity::class.java, "Dinheiro", recreated = true)
        val change = pickup.findViewById<TextView>(R.id.labelExchange)
        pickup.findViewById<EditText>(R.id.inputCashValue).setText("10000")
        assertTrue(change.text.toString(), change.text.toString().matches(Regex("R\\$ 42[.,]20")))
        pickup.findViewById<View>(R.id.btnFinish).performClick()
        accepted(pickup, forma = 0)
    }

    @Test fun cardMachine() = payByCardMachine(recreated = false)

    /** Recreated, the screen lists the brands anew in place of the restored list, and pays. */
    @Test fun cardMachineAfterRecreation() = payByCardMachine(recreated = true)

    private fun payByCardMachine(recreated: Boolean) {
        val pickup = openPickup("B", OrderChoosePaymentTypeBraspagActivity::class.java, "Cartão na maquininha", recreated)
        waitUntil("brands") { pickup.supportFragmentManager.fragments.any { it.view != null } }
        val brands = pickup.supportFragmentManager.fragments.filterIsInstance<SelectCreditCardDialogFragment>().single()
        val list = brands.requireView().findViewById<RecyclerView>(R.id.listView)
        val master = rows(list).first { it.findViewById<TextView>(R.id.textCreditCard).text == "Master" }
        master.findViewById<View>(R.id.layoutGroup).performClick()
        pickup.findViewById<View>(R.id.btnFinish).performClick()
        accepted(pickup, forma = 0)
    }

    @Test fun cheque() = payByCheque(recreated = false)

    /** Recreated, the cheque form keeps the value to pay, and the cheque is accepted. */
    @Test fun chequeAfterRecreation() = payByCheque(recreated = true)

    private fun payByCheque(recreated: Boolean) {
        // a store-pickup order, priced by the stand-in a few seconds after it is sent
        val app = RuntimeEnvironment.getApplication()
        val id = Api.create(app).saveOrder(hashMapOf("CanalID" to "2", "PedidoId" to UUID.randomUUID().toString(),
            "TituloReceita" to "Receita para retirar", "FilialId" to "10", "ObservacoesAdicionais" to ""), null).blockingFirst().pedidoId
        waitUntil("order priced", 20_000) { Thread.sleep(200); standInOrder(id).getInt("StatusPedidoId") == 2 }

        // PagSeguro offers every pickup method the backend lists
        val pickup = openPickup("P", OrderChoosePaymentTypePagseguroActivity::class.java, "Cheque", recreated) { openDetail(id, 4) }
        assertTrue(pickup.findViewById<TextView>(R.id.payCheckValue).text.isNotEmpty())
        pickup.findViewById<View>(R.id.btnFinish).performClick()
        accepted(pickup, id, forma = 1)
    }
}
