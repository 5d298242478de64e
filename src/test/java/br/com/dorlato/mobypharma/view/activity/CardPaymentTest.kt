/*
 * Tests credit-card payment through each gateway's screen: Braspag ("B"), MobyPay ("M") and
 * PagSeguro ("P"), plus a saved card filling in the next payment. openCard sets the provider, taps
 * the card row in that gateway's chooser and builds the payment screen; it can also recreate the
 * screen with its sheets open. The Braspag and MobyPay paths then load, fill the card, pick an
 * installment and an address, and finish. paidAndSucceeded checks the success screen, the 200
 * result and the paid status of the backend's order. For PagSeguro, the test answers the WebView's
 * JavaScript calls itself, so the page's side of the exchange happens in the test.
 */
package br.com.dorlato.mobypharma.view.activity

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.view.activity.PaymentTestSupport.choose
import br.com.dorlato.mobypharma.view.activity.PaymentTestSupport.loaded
import br.com.dorlato.mobypharma.view.activity.PaymentTestSupport.next
import br.com.dorlato.mobypharma.view.activity.PaymentTestSupport.pickAddress
import br.com.dorlato.mobypharma.view.activity.PaymentTestSupport.rows
import br.com.dorlato.mobypharma.view.activity.PaymentTestSupport.standInOrder
import br.com.dorlato.mobypharma.view.activity.PaymentTestSupport.tapRow
import br.com.dorlato.mobypharma.view.activity.PaymentTestSupport.tenantSetting
import br.com.dorlato.mobypharma.view.activity.PaymentTestSupport.waitUntil
import br.com.dorlato.mobypharma.view.fragment.SelectParcelamentoDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandIns

/** Paying the order by credit card through each gateway's screen, and the saved card. */
@RunWith(RobolectricTestRunner::class)
class CardPaymentTest {
    @Before fun setUp() { PaymentTestSupport.start() }
    @After fun tearDown() = StandIns.stop()

    /**
     * The PagSeguro test expects the app to ask the page for "visa" installments after this number
     * is typed.
     */
    private val visa = "4111111111111111"

    /**
     * The chooser class and the payment screen class must match the provider setting, since next
     * checks the started activity's class.
     */
    private fun <T : OrderPaymentOnlineActivity> openCard(setting: String, chooserClass: Class<out OrderChoosePaymentTypeActivity>, cls: Class<T>,
                                                          recreated: Boolean = false): T {
        tenantSetting("MobyPayProvedorPagamento", setting)
        val chooser = choose(chooserClass)
        tapRow(chooser.findViewById<RecyclerView>(R.id.listViewPagamentoOnline), "Cartão de crédito")
        return next(chooser, cls).apply {
            if (recreated) { // as on rotation, with the card and installment sheets open: they close with it
                // Waits for loading first, so the clicks open the brand and installment sheets.
                loaded(get())
                listOf(R.id.layoutBandeira, R.id.layoutSelectParcelamento).forEach { get().findViewById<View>(it).performClick() }
                // recreate swaps in a new activity, and the get() below returns it; no fragment
                // may come back, so the sheets are not restored.
                recreate()
                assertEquals(listOf<Any>(), get().supportFragmentManager.fragments)
            }
        }.get()
    }

    private fun fillCard(pay: Activity) {
        pay.findViewById<EditText>(R.id.inputCreditCardNumber).setText(visa)
        pay.findViewById<EditText>(R.id.inputCreditCardName).setText("Maria Souza")
        pay.findViewById<EditText>(R.id.inputCreditCardCV).setText("123")
        pay.findViewById<Spinner>(R.id.spinnerCreditCardMonth).setSelection(1) // 01
        // Picked by index, not by value, so the saved-card test compares the year with the first
        // screen's selection instead of a fixed year.
        pay.findViewById<Spinner>(R.id.spinnerCreditCardYear).setSelection(2) // next year
    }

    /** Opens the installment sheet and picks its first row; returns the row's installment and total, as the screen shows them once picked. */
    private fun pickInstallment(pay: OrderPaymentOnlineActivity): List<String> {
        pay.findViewById<View>(R.id.layoutSelectParcelamento).performClick()
        var sheet: SelectParcelamentoDialogFragment? = null
        waitUntil("installments") {
            // The sheet is looked up on each poll, because the fragment is added asynchronously;
            // the wait ends only once its view exists and its list has rows.
            sheet = pay.supportFragmentManager.fragments.filterIsInstance<SelectParcelamentoDialogFragment>().firstOrNull()
            sheet?.view?.let { rows(it.findViewById(R.id.listView)).isNotEmpty() } == true
        }
        val row = rows(sheet!!.requireView().findViewById(R.id.listView))[0]
        // The list row and the selected layout use the same label ids, so one lambda reads both.
        val texts = { v: View -> listOf(R.id.labelValorParcela, R.id.labelValorTotal).map { v.findViewById<TextView>(it).text.toString() } }
        val listed = texts(row)
        row.findViewById<View>(R.id.layoutGroup).performClick()
        waitUntil("installment chosen") { pay.findViewById<View>(R.id.layoutParcelamentoSelected).visibility == View.VISIBLE }
        // The chosen installment must show exactly what its row listed.
        assertEquals(listed, texts(pay.findViewById(R.id.layoutParcelamentoSelected)))
        return listed
    }

    /**
     * The one-installment row for this order's total, the same amount the PagSeguro installments
     * query sends as 57.80.
     */
    private val oneInstallment = listOf("1x de R$ 57,80 sem juros", "Total: R$ 57,80")

    private fun paidAndSucceeded(pay: Activity) {
        // next fails unless the last activity started is the success screen.
        next(pay, OrderPaymentOnlineSuccessfulActivity::class.java)
        assertTrue(pay.isFinishing)
        assertEquals(200, shadowOf(pay).resultCode)
        val order = standInOrder()
        // The paid flag and status id come from the backend's order, not from the screen.
        assertEquals(1, order.getInt("StatusPedidoPago"))
        assertEquals(5, order.getInt("StatusPedidoId")) // pago_aguardando_producao
    }

    private fun payByBraspag(save: Boolean, recreated: Boolean = false): OrderPaymentOnlineBraspagActivity {
        val pay = openCard("B", OrderChoosePaymentTypeBraspagActivity::class.java, OrderPaymentOnlineBraspagActivity::class.java, recreated)
        loaded(pay)
        fillCard(pay)
        assertEquals(oneInstallment, pickInstallment(pay))
        pickAddress(pay)
        // Set both ways, so a test that passes false does not rely on the checkbox's default.
        pay.findViewById<CheckBox>(R.id.checkboxSavePayment).isChecked = save
        pay.findViewById<View>(R.id.btnFinalizarPagamento).performClick()
        paidAndSucceeded(pay)
        return pay
    }

    @Test fun braspagCard() {
        payByBraspag(save = false)
    }

    /** A screen recreated with its sheets open still pays through the sheets it opens anew. */
    @Test fun braspagCardAfterRecreation() {
        payByBraspag(save = false, recreated = true)
    }

    @Test fun mobyPayCardWithFingerprint() {
        val pay = openCard("M", OrderChoosePaymentTypeMobyPayActivity::class.java, OrderPaymentOnlineMobypayActivity::class.java)
        loaded(pay)
        fillCard(pay)
        assertEquals(oneInstallment, pickInstallment(pay))
        pickAddress(pay)
        pay.findViewById<View>(R.id.btnFinalizarPagamento).performClick()
        // the stand-in approves a MobyPay payment only with a fingerprint Braspag registered
        paidAndSucceeded(pay)
    }

    @Test fun pagSeguroCard() {
        val pay = openCard("P", OrderChoosePaymentTypePagseguroActivity::class.java, OrderPaymentOnlinePagseguroActivity::class.java)
        val web = shadowOf(pay.findViewById<WebView>(R.id.webView))
        // the gateway's script is loaded into the page; the page answers the app's calls as the script would
        waitUntil("script polled") { web.lastEvaluatedJavascript?.contains("PagSeguroLoadComplete()") == true }
        assertTrue(web.lastLoadDataWithBaseURL.data.contains("pagseguro.directpayment.js"))
        web.lastEvaluatedJavascriptCallback.onReceiveValue("true")
        loaded(pay)

        pay.findViewById<EditText>(R.id.inputCreditCardNumber).setText(visa)
        // the card's BIN gives its brand, whose installments the page asks for
        waitUntil("installments asked") { web.lastEvaluatedJavascript == "PagSeguroGetInstallments(\"visa\")" }
        // The installments the page would return are fetched from the backend with the screen's
        // session id and handed to the screen's own callback.
        pay.onGetInstallments(PaymentTestSupport.pagSeguroGet("checkout/v2/installments.json?sessionId=${pay.pagSeguroSessionID}" +
                "&amount=57.80&creditCardBrand=visa&maxInstallmentNoInterest=6"))
        // The card fields appear only after the installments arrive, so the card is filled after
        // this wait.
        waitUntil("card fields") { pay.findViewById<View>(R.id.layoutCreditCardFields).visibility == View.VISIBLE }

        fillCard(pay)
        pay.findViewById<EditText>(R.id.inputCPF).setText("52998224725")
        pay.findViewById<EditText>(R.id.inputPhone).setText("11987654321")
        pay.findViewById<EditText>(R.id.inputBirthDate).setText("05/03/1990")
        // These rows come from the fetched response, so they are not compared with oneInstallment;
        // pickInstallment still checks that the row matches what is shown as selected.
        pickInstallment(pay)
        pickAddress(pay)
        pay.findViewById<View>(R.id.btnFinalizarPagamento).performClick()
        waitUntil("sender hash asked") { web.lastEvaluatedJavascript == "PagSeguroDirectPayment.getSenderHash()" }
        // The answer is a quoted JSON string, as evaluateJavascript returns one, and it carries
        // the session id.
        web.lastEvaluatedJavascriptCallback.onReceiveValue("\"stand-in-hash-${pay.pagSeguroSessionID}\"")
        // then the card token from PagSeguro, then the payment with it
        paidAndSucceeded(pay)
    }

    @Test fun savedCardPrefillsTheNextPayment() {
        val first = payByBraspag(save = true)
        // A new screen built from the first one's intent opens the same order again, so any
        // prefilled values come from what the first payment saved.
        val next = Robolectric.buildActivity(OrderPaymentOnlineBraspagActivity::class.java, first.intent).setup().get()
        loaded(next)
        assertEquals(visa, next.findViewById<EditText>(R.id.inputCreditCardNumber).text.toString())
        assertEquals("Maria Souza", next.findViewById<EditText>(R.id.inputCreditCardName).text.toString())
        assertEquals("01", next.findViewById<Spinner>(R.id.spinnerCreditCardMonth).selectedItem)
        assertEquals(first.findViewById<Spinner>(R.id.spinnerCreditCardYear).selectedItem, next.findViewById<Spinner>(R.id.spinnerCreditCardYear).selectedItem)
        assertTrue(next.findViewById<CheckBox>(R.id.checkboxSavePayment).isChecked)
        // A hidden no-address layout shows that the billing address was prefilled too.
        assertEquals(View.GONE, next.findViewById<View>(R.id.layoutNoAddress).visibility) // the billing address too
    }
}
