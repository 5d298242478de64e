package br.com.dorlato.mobypharma.core.utils

class EnumOrderUtil {
    /**
     * The server's StatusPedidoId. 0 (sent) and 1 (being priced) come before the price, so the
     * price and totals are shown only above 1. 8 is a cancelled order.
     */
    enum class OrderStatusId(val orderStatusId: Int) {
        calculado(2),
        aceito_aguardando_autorizacao(3),
        aceito_aguardando_pagamento(4),
        pago_aguardando_producao(5),
        pronto_aguardando_entrega(6),
        entregue(7)
    }
    /**
     * Local attachment kinds (stored in order_attachment and passed as an Int extra where -1 means
     * none). The server gets its own TipoAnexoId from OrderMap: 1 barcode, 2 image.
     */
    enum class OrderAttachmentType(val orderAttachmentType: Int) {
        camera(0),
        gallery(1),
        barcode(2)
    }
    /**
     * The server's TipoRetiradaPedido: 0 delivered to the address (EnderecoId), 1 picked up at a
     * store or locker (FilialId). OrderDeliveryRetiradaType names the same values.
     */
    enum class OrderDeliveryType(val orderDeliveryType: Int) {
        store(1)
    }
    enum class OrderDeliveryRetiradaType(val orderDeliveryRetiradaType: Int) {
        loja(1)
    }
    /**
     * The server's StatusItemPedidoId of an order item: null or 0 for an item in the order, 1
     * cancelled, 2 not carried by the store.
     */
    enum class OrderItemStatusId(val orderItemStatusId: Int) {
        cancelado(1),
        nao_trabalha(2)
    }
}
