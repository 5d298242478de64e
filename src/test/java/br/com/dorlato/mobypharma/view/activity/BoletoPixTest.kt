/*
 * Tests boleto and Pix payment with the provider set to Braspag, starting either from the order's
 * detail or from the chooser on its own. The chain is detail to chooser to payment screen. Each
 * screen is built separately, so each result is handed back by hand through receiveResult, in the
 * order the app would deliver it. The Pix tests check the QR image, the copy to the clipboard and
 * the countdown. They then wait for the polling to see the order paid, once on the Pix screen
 * after a stop and restart and once in the detail.
 */
package br.com.dorlato.mobypharma.view.activity

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.view.activity.PaymentTestSupport.choose
import br.com.dorlato.mobypharma.view.activity.PaymentTestSupport.loaded
import br.com.dorlato.mobypharma.view.activity.PaymentTestSupport.next
import br.com.dorlato.mobypharma.view.activity.PaymentTestSupport.openDetail
import br.com.dorlato.mobypharma.view.activity.PaymentTestSupport.pickAddress
import br.com.dorlato.mobypharma.view.activity.PaymentTestSupport.standInOrder
import br.com.dorlato.mobypharma.view.activity.PaymentTestSupport.tapRow
import br.com.dorlato.mobypharma.view.activity.PaymentTestSupport.tenantSetting
import br.com.dorlato.mobypharma.view.activity.PaymentTestSupport.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.StandIns

/** Boleto and Pix, from the order's detail through the Braspag chooser. */
@RunWith(RobolectricTestRunner::class)
class BoletoPixTest {
    /**
     * Setting "B" picks the Braspag chooser and payment screens for every test in this class.
     */
    @Before fun setUp() { PaymentTestSupport.start(); tenantSetting("MobyPayProvedorPagamento", "B") }
    @After fun tearDown() = StandIns.stop()

    /**
     * matches needs the whole text to fit, so this holds only while the countdown shows 59
     * minutes, just after the code is made.
     */
    private val countdown = Regex("59:\\d\\d")

    /** The child finished with 200, which each screen up to the detail passes on. */
    private fun returnToDetail(detail: OrderDetailActivity, chooser: OrderChoosePaymentTypeActivity, child: android.app.Activity) {
        assertTrue(child.isFinishing)
        assertEquals(200, shadowOf(child).resultCode)
        // Robolectric does not pass results between activities built on their own, so the child's
        // 200 is given to the chooser first, and only then does the chooser finish and pass its
        // own 200 on to the detail.
        shadowOf(chooser).receiveResult(child.intent, 200, null)
        assertTrue(chooser.isFinishing)
        shadowOf(detail).receiveResult(chooser.intent, 200, null)
    }

    @Test fun boleto() {
        val detail = openDetail()
        val chooser = choose(OrderChoosePaymentTypeBraspagActivity::class.java, detail)
        tapRow(chooser.findViewById<RecyclerView>(R.id.listViewPagamentoOnline), "Boleto")
        val pay = next(chooser, OrderPaymentOnlineBraspagActivity::class.java).get()
        loaded(pay)
        pickAddress(pay)
        pay.findViewById<View>(R.id.btnGerarBoleto).performClick()

        val billet = next(pay, OrderBilletSendSuccessfulActivity::class.java).get()
        val barcode = billet.findViewById<TextView>(R.id.text_barcode_number)
        // The barcode arrives asynchronously; waiting for this prefix waits for a generated
        // number, not just any text.
        waitUntil("barcode") { barcode.text.startsWith("23790") }
        val order = standInOrder()
        // The status and payment method are read from the order as the backend stored it, not from
        // the screen.
        assertEquals(4, order.getInt("StatusPedidoId")) // aceito_aguardando_pagamento
        assertEquals(3, order.getInt("FormaPagamento_Id"))

        // the stored boleto shows in the detail
        returnToDetail(detail, chooser, pay)
        // After the result, the detail reloads the order; the boleto section appears once that
        // finishes, and it must show the same barcode as the success screen.
        waitUntil("boleto in the detail") { detail.binding.layoutBillet.visibility == View.VISIBLE }
        assertEquals(barcode.text.toString(), detail.binding.textBilletBarcode.text.toString())
    }

    /**
     * Returns the controller, not the activity, so callers can drive the lifecycle.
     */
    private fun generatePix(chooser: OrderChoosePaymentTypeActivity): ActivityController<OrderPaymentPixActivity> {
        tapRow(chooser.findViewById<RecyclerView>(R.id.listViewPagamentoOnline), "Pix")
        val controller = next(chooser, OrderPaymentPixActivity::class.java)
        val pix = controller.get()
        // The generate button shows only once the screen has loaded; clicking earlier would do
        // nothing visible.
        waitUntil("generate button") { pix.findViewById<View>(R.id.btnGerarPix).visibility == View.VISIBLE }
        pix.findViewById<View>(R.id.btnGerarPix).performClick()
        waitUntil("QR code") { pix.findViewById<View>(R.id.layoutPixGenerated).visibility == View.VISIBLE }
        return controller
    }

    @Test fun pixQrCodeThenThePollSeesItPaid() {
        // Opened without a detail: only the Pix screen's own result is checked here.
        val controller = generatePix(choose(OrderChoosePaymentTypeBraspagActivity::class.java))
        val pix = controller.get()
        assertNotNull((pix.findViewById<ImageView>(R.id.imageQrCode)).drawable)
        val code = pix.findViewById<TextView>(R.id.text_barcode_number).text.toString()
        // The code is passed as the assertion's message, so a failure prints the text it got.
        assertTrue(code, code.startsWith("000201"))
        pix.findViewById<View>(R.id.btnCopy).performClick()
        val clipboard = pix.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
        waitUntil("countdown") { pix.textHourMinute.text.matches(countdown) }

        // the customer leaves to pay in the bank's app and comes back: the polls go on
        controller.pause().stop()
        controller.restart().resume()
        // A longer limit than the default, since being seen as paid depends on repeated polls
        // while the looper clock advances.
        waitUntil("paid", 60_000) { pix.isFinishing }
        assertEquals(200, shadowOf(pix).resultCode)
        assertEquals(1, standInOrder().getInt("StatusPedidoPago"))
    }

    @Test fun detailCountsDownThePixAndSeesItPaid() {
        val detail = openDetail()
        val chooser = choose(OrderChoosePaymentTypeBraspagActivity::class.java, detail)
        val pix = generatePix(chooser).get()
        // Leaving before payment still returns 200, so the detail gets the Pix and shows its
        // countdown.
        pix.onBackPressed() // still awaiting payment: 200
        returnToDetail(detail, chooser, pix)

        waitUntil("Pix countdown in the detail") {
            detail.binding.pixSection.visibility == View.VISIBLE && detail.binding.textPixHourMinute.text.matches(countdown)
        }
        // The Pix section hides once the detail's own polling sees the order paid; the status
        // label then changes to match.
        waitUntil("paid", 60_000) { detail.binding.pixSection.visibility == View.GONE }
        assertEquals("Pago, em preparação", detail.binding.labelOrderDescription.text.toString())
    }
}
