/*
 * Plain JUnit tests of the flags that OrderModel derives from its fields and from the statuses in
 * EnumOrderUtil.OrderStatusId: whether the order has been read, which actions a status allows, and
 * when a Pix payment is being awaited.
 */
package br.com.dorlato.mobypharma.data.model

import br.com.dorlato.mobypharma.core.utils.EnumOrderUtil.OrderStatusId
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

class OrderModelTest {
    /**
     * Sets only statusPedidoId, so every other field keeps OrderModel's default.
     */
    private fun order(status: OrderStatusId) = OrderModel().apply { statusPedidoId = status.orderStatusId }

    @Test
    fun onlyAnExplicitFalseIsUnread() {
        // null and true both count as read; only false makes pedidoLido() return false.
        assertEquals(listOf(true, false, true), listOf(null, false, true).map { OrderModel().apply { flagLido = it }.pedidoLido() })
    }

    @Test
    fun actionsFollowTheStatus() {
        assertEquals(true, order(OrderStatusId.calculado).podePagar())
        assertEquals(false, order(OrderStatusId.aceito_aguardando_pagamento).podePagar())
        assertEquals(true, order(OrderStatusId.entregue).podeRepetir())
        assertEquals(false, order(OrderStatusId.pronto_aguardando_entrega).podeRepetir())
        assertEquals(true, order(OrderStatusId.pronto_aguardando_entrega).podeEnviarMensagem())
        assertEquals(false, order(OrderStatusId.entregue).podeEnviarMensagem())
    }

    @Test
    fun pixIsAwaitedOnlyOnceGeneratedAndUnpaid() {
        // isAwaitingPixPayment needs an awaiting-payment status plus both a QR generation time and
        // a QR string; moving to a paid status turns it off even though the QR is still set.
        val pix = order(OrderStatusId.aceito_aguardando_pagamento)
        assertEquals(false, pix.isAwaitingPixPayment)
        pix.qrGeneratedAt = Date()
        pix.pixQRString = "000201"
        assertEquals(true, pix.isAwaitingPixPayment)
        pix.statusPedidoId = OrderStatusId.pago_aguardando_producao.orderStatusId
        assertEquals(false, pix.isAwaitingPixPayment)
    }
}
