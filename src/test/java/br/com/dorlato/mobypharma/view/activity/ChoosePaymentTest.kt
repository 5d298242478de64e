package br.com.dorlato.mobypharma.view.activity

import androidx.recyclerview.widget.RecyclerView
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.view.activity.PaymentTestSupport.choose
import br.com.dorlato.mobypharma.view.activity.PaymentTestSupport.labels
import br.com.dorlato.mobypharma.view.activity.PaymentTestSupport.tenantSetting
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandIns

/** The gateway comes from the tenant setting (or the payment provider), and its chooser lists the stand-in's methods. */
@RunWith(RobolectricTestRunner::class)
class ChoosePaymentTest {
    @Before fun setUp() { PaymentTestSupport.start() }
    @After fun tearDown() = StandIns.stop()

    private fun lists(chooser: OrderChoosePaymentTypeActivity) = Pair(
        labels(chooser.findViewById<RecyclerView>(R.id.listViewPagamentoOnline)).toSet(),
        labels(chooser.findViewById<RecyclerView>(R.id.listViewPagamentoRetirada)).toSet())

    private val card = "Cartão de crédito"
    private val later = setOf("Dinheiro", "Cartão na maquininha") // the delivery order's PagarRetirada

    @Test fun pagSeguroBySetting() {
        tenantSetting("MobyPayProvedorPagamento", "P")
        // PagSeguro's own methods (boleto available above its minimum) plus the backend's Pix
        assertEquals(Pair(setOf(card, "Boleto", "Pix"), later), lists(choose(OrderChoosePaymentTypePagseguroActivity::class.java)))
    }

    @Test fun mobyPayBySetting() {
        tenantSetting("MobyPayProvedorPagamento", "M")
        // MobyPay's cards and Pix; its boleto is unavailable and it offers nothing to pay later
        assertEquals(Pair(setOf(card, "Pix"), emptySet<String>()), lists(choose(OrderChoosePaymentTypeMobyPayActivity::class.java)))
    }

    @Test fun braspagBySetting() {
        tenantSetting("MobyPayProvedorPagamento", "B")
        assertEquals(Pair(setOf(card, "Boleto", "Pix"), later), lists(choose(OrderChoosePaymentTypeBraspagActivity::class.java)))
    }

    @Test fun withoutTheSettingThePaymentProviderChooses() {
        tenantSetting("MobyPayProvedorPagamento", null)
        // the seed's GatewayPagamento is 2: PagSeguro
        choose(OrderChoosePaymentTypePagseguroActivity::class.java)
    }
}
