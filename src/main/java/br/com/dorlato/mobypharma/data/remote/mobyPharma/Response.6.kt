package br.com.dorlato.mobypharma.data.remote.mobyPharma

import com.google.gson.annotations.SerializedName

class Response{

    /**
     * Gson fills fields by reflection without Kotlin null checks, so a missing "Errors" or
     * "Pedidos" key leaves these non-null lists null.
     */
    data class OrderList(
        @SerializedName("Errors")
        var errors: List<String>,
        @SerializedName("Succeeded")
        var success: Boolean,
        @SerializedName("Pedidos")
        var data: List<OrderObject>
    )

    /**
     * A missing "ItemId" or "Quantidade" key parses as 0.
     */
    data class OrderItem(
        @SerializedName("ItemId")
        var apiID: Int,
        @SerializedName("Descricao")
        var descricao: String?,
        @SerializedName("PrecoUnitario")
        var precoUnitario: Double?,
        @SerializedName("PrecoTotal")
        var precoTotal: Double?,
        @SerializedName("Quantidade")
        var quantidade: Int,
        @SerializedName("StatusItemPedidoId")
        var statusItemPedidoId: Int?,
        @SerializedName("StatusItemPedidoDescricao")
        var statusItemPedidoDescricao: String?
    )

    data class OrderInsert(
        @SerializedName("Errors")
        var errors: List<String>,
        @SerializedName("Succeeded")
        var success: Boolean,
        @SerializedName("PedidoId")
        var pedidoId: Int
    )

    data class OrderMessageList(
        @SerializedName("Errors")
        var errors: List<String>,
        @SerializedName("Succeeded")
        var success: Boolean,
        @SerializedName("Mensagens")
        var data: List<OrderMessage>
    )

    data class OrderMessage(
        @SerializedName("MensagemId")
        var id: Int,
        @SerializedName("Mensagem")
        var mensagem: String,
        @SerializedName("DataCriacao")
        var dataCriacao: String,
        @SerializedName("CanalCriacaoId")
        var canalId: Int?,
        @SerializedName("StatusMensagemId")
        var statusMensagemId: Int
    )

}
