package br.com.dorlato.mobypharma.data.remote.mobyPharma

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * These classes are nested, not inner, so Gson can build them without a Response instance;
 * Response itself only groups them.
 */
class Response {
    /**
     * Only the annotation strings must match the server's JSON keys, case included; Kotlin
     * property names such as urlPicture for Picture can be renamed freely.
     */
    data class News(
        @SerializedName("TenantId") var tenantId : String,
        @SerializedName("NewsId") var newsId : String,
        @SerializedName("Title") var title : String,
        @SerializedName("Picture") var urlPicture : String,
        @SerializedName("Type") var type : Int,
        @SerializedName("PublishDate") var publishDate : String,
        @SerializedName("HtmlContent") var htmlContent : String,
        @SerializedName("ExternalLink") var externalLink : String,
        @SerializedName("isNew") var isNew : Boolean
    )

    /**
     * The number of new items arrives under the NovasNews key.
     */
    data class NewsBadge(
        @SerializedName("Errors") var errors: List<String>,
        @SerializedName("Succeeded") var success: Boolean,
        @SerializedName("NovasNews") var count: Int
    )

    data class NewsList(
        @SerializedName("Errors") var errors: List<String>,
        @SerializedName("Succeeded") var success: Boolean,
        @SerializedName("News") var data: List<News>
    )

    /**
     * Gson fills these fields without calling the constructor, so a key absent from the JSON
     * leaves even a non-nullable property null; check before use. The reply also carries Errors
     * and Succeeded, so one object holds both the result status and the order data.
     */
    data class OrderDetail(
        @SerializedName("PedidoId") var pedidoId: Int,
        @SerializedName("NumeroPedido") var numeroPedido: Int,
        @SerializedName("RegistroPedido") var registroPedido: String?,
        @SerializedName("TituloPedido") var tituloPedido: String,
        @SerializedName("StatusPedidoId") var statusPedidoId: Int,
        @SerializedName("StatusPedidoDescricao") var statusPedidoDescricao: String?,
        @SerializedName("StatusMensagensPedidoId") var statusMensagensPedidoId: Int,
        @SerializedName("PrecoTotal") var precoTotal: Double?,

        @SerializedName("DataCriacao") var dataCriacao: String,
        @SerializedName("ValorAdicional") var valorAdicional: Double?,
        @SerializedName("ValorDesconto") var valorDesconto: Double?,
        @SerializedName("TipoLiberacaoPagamento") var tipoLiberacaoPagamento: Int,
        @SerializedName("StatusPedidoPago") var statusPedidoPago: Int,
        @SerializedName("TipoRetiradaPedido") var tipoRetiradaPedido: Int,
        @SerializedName("CanalCriacaoId") var canalId: Int?,
        @SerializedName("ObservacoesAdicionais") var observacoesAdicionais: String?,
        @SerializedName("ValorItens") var valorItens: Double?,
        @SerializedName("ValorTotal") var valorTotal: Double?,
        @SerializedName("TipoEnderecoId") var tipoEnderecoID: Int?,
        @SerializedName("Endereco") var endereco: String?,
        @SerializedName("Cidade") var cidade: String?,
        @SerializedName("Estado") var estado: String?,
        @SerializedName("Cep") var cep: String?,
        @SerializedName("Numero") var numero: String?,
        @SerializedName("Bairro") var bairro: String?,
        @SerializedName("Complemento") var complemento: String?,
        @SerializedName("FormaPagamento_Id") var formaPagamentoID: Int?,
        @SerializedName("ValorPagamento") var valorPagamento: Double?,
        @SerializedName("UltimaMensagem") val ultimaMensagem: String?,
        @SerializedName("Errors") val errors: List<String>,
        @SerializedName("Succeeded") val success: Boolean,
        @SerializedName("Itens") val itens: ArrayList<OrderItem>?,
        @SerializedName("PagamentoInfo") val paymentInfo: OrderPagamentoInfo?
    )
}
