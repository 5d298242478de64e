/*
 * Checks a fetched order's status and calls the activity's sync(false) for any status other than
 * accepted and awaiting payment.
 */
package br.com.dorlato.mobypharma.view.activity

import br.com.dorlato.mobypharma.core.utils.EnumOrderUtil
import br.com.dorlato.mobypharma.data.model.OrderModel

internal class OrderStatusHandler(private val activity: OrderDetailActivity): (OrderModel) -> Unit {
    override fun invoke(model: OrderModel) {
        if (model.statusPedidoId != EnumOrderUtil.OrderStatusId.aceito_aguardando_pagamento.orderStatusId) {
            activity.sync(false)
        }
    }
}
