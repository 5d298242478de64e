package br.com.dorlato.mobypharma.data.remote.mobyPharma

import com.google.gson.annotations.SerializedName

// Nested order models, OrderObject and OrderPagamentoInfo, which map order data from the remote service.
class Response {

    data class OrderObject(
            @SerializedName("PedidoId")
            var pedidoId: Int,

            @SerializedName("NumeroPedido")
            var numeroPedido: Int,

            @SerializedName("TituloPedido")
            var tituloPedido: String,

            @SerializedName("StatusPedidoId")
            var statusPedidoId: Int,

            @SerializedName("StatusPedidoDescricao")
            var statusPedidoDescricao: String?,

            @SerializedName("StatusMensagensPedidoId")
            var statusMensagensPedidoId: Int,

            @SerializedName("PrecoTotal")
            var precoTotal: Double?,

            @SerializedName("ValorTotal")
            var valorTotal: Double?,

            @SerializedName("DataCriacao")
            var dataCriacao: String,

            @SerializedName("PorcentagemAdcional")
            var porcentagemAdcional: Double?,

            @SerializedName("ValorAdicional")
            var valorAdicional: Double?,

            @SerializedName("PorcentagemDesconto")
            var porcentagemDesconto: Double?,

            @SerializedName("ValorDesconto")
            var valorDesconto: Double?,

            @SerializedName("TipoLiberacaoPagamento")
            var tipoLiberacaoPagamento: Int,

            @SerializedName("StatusPedidoPago")
            var statusPedidoPago: Int,

            @SerializedName("TipoRetiradaPedido")
            var tipoRetiradaPedido: Int,

            @SerializedName("NovasMensagensCount")
            var novasMensagensCount: Int,

            @SerializedName("LojaVirtual_PedidoId")
            var lojaVirtualPedidoId: Int?,

            @SerializedName("CanalId")
            var canalId: Int?,

            @SerializedName("FilialId")
            var filialId: Int?,

            @SerializedName("FlagLido")
            var flagLido: Boolean
    )

    /**
     * ValorPagamento maps to amount. A missing key leaves either field null rather than 0 or
     * empty.
     */
    data class OrderPagamentoInfo(
            @SerializedName("ValorPagamento")
            var amount: Double?,

            @SerializedName("AdditionalInfo")
            var additionalInfo: String?
    )
}
