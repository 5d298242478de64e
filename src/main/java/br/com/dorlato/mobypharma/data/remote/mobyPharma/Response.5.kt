/*
 * Describes one order record from the remote service, so that Gson can map its JSON keys onto
 * Kotlin properties. The outer class has no members of its own and only groups the nested
 * OrderDetail model. Each SerializedName gives the exact JSON key a property reads, and the Kotlin
 * name may differ from it, as with CanalCriacaoId read into canalId. The order, address, payment,
 * message and result fields are all read from the same flat JSON object. Only Itens and
 * PagamentoInfo hold nested JSON, mapped into OrderItem and OrderPagamentoInfo.
 */
package br.com.dorlato.mobypharma.data.remote.mobyPharma

import com.google.gson.annotations.SerializedName

/**
 * Only five properties of OrderDetail are public vars: ultimaMensagem, errors, success, itens and
 * paymentInfo. The rest are private vals, so outside code can read only the last message, the
 * error list, the success flag, the items and the payment info. Building one directly in Kotlin
 * requires tituloPedido, statusMensagensPedidoId, dataCriacao and errors, because they have no
 * default. Every other property falls back to 0, null or false.
 */
class Response {
    /**
     * Pedido
     */
    data class OrderDetail(
            @SerializedName("PedidoId") private val pedidoId: Int = 0,
            @SerializedName("NumeroPedido") private val numeroPedido: Int = 0,
            @SerializedName("RegistroPedido") private val registroPedido: String? = null,
            @SerializedName("TituloPedido") private val tituloPedido: String,
            @SerializedName("StatusPedidoId") private val statusPedidoId: Int=0,
            @SerializedName("StatusPedidoDescricao") private val statusPedidoDescricao: String? = null,
            @SerializedName("StatusMensagensPedidoId") private val statusMensagensPedidoId: Int,
            @SerializedName("PrecoTotal") private val precoTotal:Double? =null,
            @SerializedName("DataCriacao") private val dataCriacao: String,

            @SerializedName("ValorAdicional") private val valorAdicional: Double? = null,
            @SerializedName("ValorDesconto") private val valorDesconto: Double? = null,
            @SerializedName("TipoLiberacaoPagamento") private val tipoLiberacaoPagamento: Int =0,
            @SerializedName("StatusPedidoPago") private val statusPedidoPago: Int =0,
            @SerializedName("TipoRetiradaPedido") private val tipoRetiradaPedido: Int =0,
            @SerializedName("CanalCriacaoId") private val canalId: Int? = null,
            @SerializedName("ObservacoesAdicionais") private val observacoesAdicionais: String? = null,
            @SerializedName("ValorItens") private val valorItens: Double? = null,
            @SerializedName("ValorTotal") private val valorTotal: Double? = null,

            //Endereco
            @SerializedName("TipoEnderecoId") private val tipoEnderecoID: Int? = null,
            @SerializedName("Endereco") private val endereco: String? = null,
            @SerializedName("Cidade") private val cidade: String? = null,
            @SerializedName("Estado") private val estado: String? = null,
            @SerializedName("Cep")private val cep: String? = null,
            @SerializedName("Numero") private val numero: String? = null,
            @SerializedName("Bairro") private val bairro: String? = null,
            @SerializedName("Complemento") private val complemento: String? = null,

            //FormasDePagamento_Pedido
            @SerializedName("FormaPagamento_Id") private val formaPagamentoID: Int? = null,
            @SerializedName("ValorPagamento") private val valorPagamento: Double? = null,

            //mensagens
            @SerializedName("UltimaMensagem")  var ultimaMensagem: String? = null,

            @SerializedName("Errors")      var errors: List<String>,
            @SerializedName("Succeeded")    var success: Boolean = false,

            @SerializedName("Itens") var itens:ArrayList<OrderItem>? = null,

            //PagamentoInfo
            @SerializedName("PagamentoInfo") var paymentInfo: OrderPagamentoInfo? = null
    )
}
