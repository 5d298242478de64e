package br.com.dorlato.mobypharma.data.model

import android.content.res.Resources
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.EnumOrderUtil.OrderStatusId
import java.util.Date

/**
 * An order as stored locally (table `order`). apiid is the server's PedidoId; null, or sync
 * false, marks an order still to be sent.
 */
@Entity(tableName = "order")
class OrderModel : IModel {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var apiid: Int? = null
    var numeroPedido: Int = 0
    var tituloPedido: String = ""
    var statusPedidoId: Int = 0
    var statusPedidoDescricao: String? = null
    var statusMensagensPedidoId: Int = 0
    var statusPedidoPago: Int = 0
    var precoTotal: Double = 0.0
    var dataCriacao: String = ""
    var porcentagemAdcional: Double? = null
    var valorAdicional: Double? = null
    var porcentagemDesconto: Double? = null
    var valorDesconto: Double? = null
    var tipoLiberacaoPagamento: Int = 0
    var tipoRetiradaPedido: Int = 0
    var novasMensagensCount: Int = 0
    var lojaVirtualPedidoId: Int? = null
    var canalId: Int? = null
    var filialId: Int? = null
    var flagLido: Boolean? = null
    var sync: Boolean = false
    var enderecoId: Long? = null
    var observacoesAdicionais: String? = null
    var valorItens: Double? = null
    var valorTotal: Double? = null
    var tipoEnderecoId: Int? = null
    var endereco: String? = null
    var cidade: String? = null
    var estado: String? = null
    var cep: String? = null
    var numero: String? = null
    var bairro: String? = null
    var complemento: String? = null
    var formaPagamentoID: Int? = null
    var valorPagamento: Double? = null
    var ultimaMensagem: String? = null
    var qrGeneratedAt: Date? = null
    var registrationId: String? = null
    var pixQRImage: String? = null
    var pixQRString: String? = null

    /** The order's items, filled from the API or the order_item table; not a column. */
    @Ignore
    var itens: ArrayList<IModel>? = null

    /** Only an explicit false is unread; null (not yet known) counts as read. */
    fun pedidoLido(): Boolean = flagLido != false

    /** A priced order waits for the customer to choose how to pay. */
    fun podePagar(): Boolean = statusPedidoId == OrderStatusId.calculado.orderStatusId

    fun podeRepetir(): Boolean = statusPedidoId == OrderStatusId.entregue.orderStatusId

    /** The chat stays open until the order is delivered (or cancelled, above it). */
    fun podeEnviarMensagem(): Boolean = statusPedidoId < OrderStatusId.entregue.orderStatusId

    /** A Pix was generated (its time and code are known) and the order still awaits payment. */
    val isAwaitingPixPayment: Boolean
        get() = statusPedidoId == OrderStatusId.aceito_aguardando_pagamento.orderStatusId
                && qrGeneratedAt != null && !pixQRString.isNullOrEmpty()

    fun getStatusColor(res: Resources, theme: Resources.Theme): Int = res.getColor(
        when (statusPedidoId) {
            in 0..1 -> R.color.colorOrderStatusDefault
            in OrderStatusId.calculado.orderStatusId..OrderStatusId.aceito_aguardando_pagamento.orderStatusId -> R.color.colorOrderStatusWarning
            in OrderStatusId.pago_aguardando_producao.orderStatusId..OrderStatusId.entregue.orderStatusId -> R.color.colorOrderStatusSuccess
            else -> R.color.colorOrderStatusDanger
        }, theme
    )

    fun getStatusIcon(): Int = when (statusPedidoId) {
        OrderStatusId.calculado.orderStatusId, OrderStatusId.aceito_aguardando_pagamento.orderStatusId -> R.drawable.ic_order_usd
        OrderStatusId.pago_aguardando_producao.orderStatusId, OrderStatusId.pronto_aguardando_entrega.orderStatusId -> R.drawable.ic_truck
        OrderStatusId.entregue.orderStatusId -> R.drawable.ic_order_done
        in 0..OrderStatusId.aceito_aguardando_autorizacao.orderStatusId -> R.drawable.ic_order_clock
        else -> R.drawable.ic_order_cancel
    }
}
