/*
 * Holds the data classes that Gson fills from the remote service's JSON replies, with each
 * @SerializedName giving the exact JSON key a property reads. Most replies share one envelope: an
 * Errors list and a Succeeded flag, plus one payload field. Callers should check that flag before
 * reading the payload. Payloads nest into each other: HeadquarterList holds Headquarter, which
 * holds Store; CurrentZone and StoreZoneList hold StoreZone; OrderDetail holds OrderItem and
 * OrderPagamentoInfo; FormaPagamento holds BoletoResult. SignIn, SimplePT, PixRequestResponse and
 * PrivacyTerm do not follow the envelope, so each needs its own success check.
 */
package br.com.dorlato.mobypharma.data.remote.mobyPharma

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

//- Responses
object Response {
    /**
     * The Enderecos array becomes data, a list of AddressObject. Gson does not run Kotlin null
     * checks, so a reply without that key can leave this non-null list holding null.
     */
    data class AddressList(
        @SerializedName("Errors") var errors: List<String>,
        @SerializedName("Succeeded") var success: Boolean,
        @SerializedName("Enderecos") var data: List<AddressObject>
    )

    /**
     * Carries only street, district, city and state for a CEP, so number and complement must come
     * from the user. Localidade fills cidade and UF fills estado, so the property names do not
     * match the JSON keys.
     */
    data class AddressByCepObject(
        @SerializedName("Logradouro")
        var logradouro: String,
        @SerializedName("Bairro")
        var bairro: String,
        @SerializedName("Localidade")
        var cidade: String,
        @SerializedName("UF")
        var estado: String
    )

    /**
     * Endereco is nullable, so a CEP that was not found can give a null data even when the
     * envelope parsed; read it only after checking both success and null.
     */
    data class AddressByCepResponse(
        @SerializedName("Errors")
        var errors: List<String>,
        @SerializedName("Succeeded")
        var success: Boolean,
        @SerializedName("Endereco")
        var data: AddressByCepObject?
    )

    /**
     * A saved address as listed for the client. The CEP property is upper case, but it reads the
     * JSON key Cep; renaming it in Kotlin is safe as long as the annotation stays.
     */
    data class AddressObject(
        @SerializedName("EnderecoId")
        var enderecoId: Int,
        @SerializedName("Endereco")
        var endereco: String,
        @SerializedName("Cidade")
        var cidade: String,
        @SerializedName("Estado")
        var estado: String,
        @SerializedName("Cep")
        var CEP: String,
        @SerializedName("Numero")
        var numero: String,
        @SerializedName("Bairro")
        var bairro: String,
        @SerializedName("Complemento")
        var complemento: String

    )

    /**
     * BoletoExpirationDate stays a raw String; nothing here parses it, so its format is whatever
     * the server sends.
     */
    data class BoletoResult(
        @SerializedName("BoletoUrl")
        var boletoUrl: String,
        @SerializedName("BarCodeNumber")
        var barCodeNumber: String,
        @SerializedName("BoletoExpirationDate")
        var boletoExpirationDate: String
    )


    /**
     * Reports whether an address save worked and returns the EnderecoId the server assigned, as an
     * Int like AddressObject.enderecoId.
     */
    data class AddressUpdate(
        @SerializedName("Errors")
        var errors: List<String>,
        @SerializedName("Succeeded")
        var success: Boolean,
        @SerializedName("EnderecoId")
        var enderecoId: Int
    )



    /**
     * Holds the tokens from an external login. Expires is a String here, whereas SignIn carries
     * expires_in as an Int. IdClienteMaster is a nullable String here but an Int in
     * ClienteDetalhes, so moving the value between the two needs a conversion.
     */
    data class ExternalLogin(
        @SerializedName("AccessToken") var accessToken: String,
        @SerializedName("RefreshAccessToken") var refreshToken: String,
        @SerializedName("Expires") var expires: String,
        @SerializedName("ClienteId") var clientId: Int,
        @SerializedName("IdClienteMaster") var clientMasterId: String?,
        @SerializedName("ErrorCode") var errorCode: Int,
        @SerializedName("Errors") var errors: List<String>,
        @SerializedName("Succeeded") var success: Boolean
    )

    /**
     * The phone arrives split into DDD and Telefone. Sexo is an Int code, and DataNascimento is an
     * unparsed String. The envelope fields sit at the end, alongside the client data, not around a
     * nested payload.
     */
    data class ClienteDetalhes(
        @SerializedName("IdClienteMaster") var idClienteMaster: Int,
        @SerializedName("Id") var id: Int,
        @SerializedName("Nome") var name: String,
        @SerializedName("Email") var email: String,
        @SerializedName("Cpf") var cpf: String,
        @SerializedName("Telefone") var phone: String,
        @SerializedName("DDD") var DDD: String,
        @SerializedName("DataNascimento") var birthday: String,
        @SerializedName("Sexo") var gender: Int,
        @SerializedName("Succeeded") var success: Boolean,
        @SerializedName("Errors") var errors: List<String>
    )

    /**
     * Uses succeeded as the flag's property name where most envelopes use success.
     * InstitutionalResponse and StoreZoneList do the same, so code that handles the flag across
     * types must use both names.
     */
    data class CitiesList(
        @SerializedName("Errors")
        var errors: List<String>,
        @SerializedName("Succeeded")
        var succeeded: Boolean,
        @SerializedName("Cidades")
        var data: List<City>
    )

    /**
     * Each city carries the TenantMatriz it belongs to, alongside the municipality name and the UF
     * code.
     */
    data class City(
        @SerializedName("TenantMatriz")
        var tenantMatriz: String,
        @SerializedName("Municipio")
        var municipio: String,
        @SerializedName("UnidadeFederativa")
        var uf: String
    )

    /**
     * Pairs a TenantId with the single StoreZone read from FilialCorrente. This is the same
     * StoreZone shape that StoreZoneList returns in bulk.
     */
    data class CurrentZone(
        @SerializedName("TenantId") var tenantId: String,
        @SerializedName("FilialCorrente") var currentZone: StoreZone
    )


    /**
     * The payment reply embeds a BoletoResult that is declared non-null; a reply without
     * BoletoResult can still leave it null at runtime, so check success first.
     */
    data class FormaPagamento(
            @SerializedName("Errors")
            var errors: List<String>,
            @SerializedName("Succeeded")
            var success: Boolean,
            @SerializedName("BoletoResult")
            var boletoResult: BoletoResult
    )

    /**
     * Filiais fills filialList with Store entries. Every text field except tenantId is nullable,
     * so display code needs fallbacks.
     */
    data class Headquarter(
            @SerializedName("TenantId")
            var tenantId: String,
            @SerializedName("Descricao")
            var descricao: String?,
            @SerializedName("Endereco")
            var endereco: String?,
            @SerializedName("Filiais")
            var filialList: List<Store>,
            @SerializedName("DescrFiliais")
            var descricaoFiliais: String?,
            @SerializedName("Destino")
            var destino: String?
    )

    /**
     * The Unidades array maps to a list of Headquarter, each with its own nested stores.
     */
    data class HeadquarterList(
        @SerializedName("Errors")
        var errors: List<String>,
        @SerializedName("Succeeded")
        var success: Boolean,
        @SerializedName("Unidades")
        var data: List<Headquarter>
    )

    /**
     * Social and web links arrive as plain Strings with no URL parsing. Lojas is also a single
     * String, not a list of Store, and Version is an Int.
     */
    data class Institutional(
            @SerializedName("Version")
            var version: Int,
            @SerializedName("FacebookId")
            var facebookId: String,
            @SerializedName("Twitter")
            var twitter: String,
            @SerializedName("WebSite")
            var website: String,
            @SerializedName("GooglePlus")
            var googlePlus: String,
            @SerializedName("YouTube")
            var youtube: String,
            @SerializedName("WhatsApp")
            var whatsapp: String,
            @SerializedName("Sobre")
            var sobre: String,
            @SerializedName("Lojas")
            var stores: String
    )

    /**
     * The Institucional payload is nullable, so a failed call can arrive with succeeded false and
     * no payload; check it before reading links.
     */
    data class InstitutionalResponse(
            @SerializedName("Institucional")
            var institutional: Institutional?,
            @SerializedName("Succeeded")
            var succeeded: Boolean,
            @SerializedName("Errors")
            var errors: List<String>
    )





    /**
     * The isNew key is lower camel case, unlike the PascalCase keys around it, and must stay that
     * way. Type is an Int code. The body is either HtmlContent or ExternalLink.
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
     * NovasNews maps to count, an Int the badge can show directly.
     */
    data class NewsBadge(
        @SerializedName("Errors") var errors: List<String>,
        @SerializedName("Succeeded") var success: Boolean,
        @SerializedName("NovasNews") var count: Int
    )

    /**
     * The News array maps to data, the list shown in the feed.
     */
    data class NewsList(
        @SerializedName("Errors") var errors: List<String>,
        @SerializedName("Succeeded") var success: Boolean,
        @SerializedName("News") var data: List<News>
    )

    /**
     * Full detail of one order, with the envelope at the end. Every money field is Double? so a
     * missing value reads as null, not 0.0; totals need a default before any math. Itens is a
     * nullable java.util.ArrayList of OrderItem, and PagamentoInfo is a nullable
     * OrderPagamentoInfo. The last five properties are val while the rest are var.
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


    /**
     * Pedidos maps to summaries (OrderObject), not to OrderDetail, so item lists need a separate
     * detail reply.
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
     * ItemId is stored as apiID. Quantidade is a non-null Int, while prices and status are
     * nullable.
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

    /**
     * Returns the PedidoId of the order just created, which other order replies use to identify
     * it.
     */
    data class OrderInsert(
        @SerializedName("Errors")
        var errors: List<String>,
        @SerializedName("Succeeded")
        var success: Boolean,
        @SerializedName("PedidoId")
        var pedidoId: Int
    )

    /**
     * The Mensagens array maps to the OrderMessage list of one order.
     */
    data class OrderMessageList(
        @SerializedName("Errors")
        var errors: List<String>,
        @SerializedName("Succeeded")
        var success: Boolean,
        @SerializedName("Mensagens")
        var data: List<OrderMessage>
    )

    /**
     * Reads its channel from CanalCriacaoId, as OrderDetail does, whereas OrderObject reads
     * canalId from the key CanalId. The same property name can therefore come from different keys.
     */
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


// Nested order models, OrderObject and OrderPagamentoInfo, which map order data from the remote service.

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
     * ValorPagamento maps to amount here; OrderDetail also has its own top-level ValorPagamento,
     * so the two values arrive separately.
     */
    data class OrderPagamentoInfo(
            @SerializedName("ValorPagamento")
            var amount: Double?,

            @SerializedName("AdditionalInfo")
            var additionalInfo: String?
    )

    /**
     * Uses snake_case keys in the style of an OAuth token reply rather than the envelope. Any
     * error text arrives only in error_description, mapped to the non-null error field.
     */
    data class SignIn(
        @SerializedName("access_token")
        var accessToken: String,
        @SerializedName("refresh_token")
        var refreshToken: String,
        @SerializedName("expires_in")
        var expiresIn: Int,
        @SerializedName("clientId")
        var clientId: Int,
        @SerializedName("error_description")
        var error: String
    )

    /**
     * Reports the payment gateway as an Int code in GatewayPagamento; the meaning of each code is
     * decided outside this class.
     */
    data class ProvedorPagamento(
        @SerializedName("Errors")
        var errors: List<String>,
        @SerializedName("Succeeded")
        var success: Boolean,
        @SerializedName("GatewayPagamento")
        var gatewayPagamento: Int,
    )
    /**
     * Has no envelope. All three fields are nullable, so an empty reply gives an object of nulls
     * rather than a failure.
     */
    data class PrivacyTerm(
        @SerializedName("DataAtualizacao")
        var updatedAt: String?,
        @SerializedName("TermoPrivacidadeHtml")
        var privacyTermHtml: String?,
        @SerializedName("SobreLgpdHtml")
        var privacyTermLgpdHtml: String?,
    )

    /**
     * Carries a payment-session id with its install count, a Production flag and the script and
     * service URLs the client must load for that session.
     */
    data class PagSeguroSessionID(
        @SerializedName("Errors")
        var errors: List<String>,
        @SerializedName("Succeeded")
        var success: Boolean,
        @SerializedName("NumeroParcelas")
        var numeroParcelas: Int,
        @SerializedName("SessionId")
        var sessionID: String,
        @SerializedName("Production")
        var production: Boolean,
        @SerializedName("UrlJavaScript")
        var urlJavaScript: String,
        @SerializedName("UrlService")
        var urlService: String
    )

    /**
     * Uses camelCase keys and has no envelope; every field, including the pagamento list, is
     * nullable, so absence is the only failure signal.
     */
    data class PixRequestResponse(
        @SerializedName("tenantId")
        var tenantId: String?,
        @SerializedName("linhaDigitavel")
        var linhaDigitavel: String?,
        @SerializedName("qrCode")
        var qrCode: String?,
        @SerializedName("pagamento")
        var pagamento: List<PixPayment>?,
    )

    /**
     * Each payment entry has a nullable Id and an unparsed DataCriacao string.
     */
    data class PixPayment(
        @SerializedName("Id")
        var id: Int?,
        @SerializedName("DataCriacao")
        var createdAt: String?,
    )



    /**
     * The envelope plus a formulaCerta flag read from VinculoFormulaCerta.
     */
    data class SignUp(
        @SerializedName("VinculoFormulaCerta")
        var formulaCerta: Boolean,

        @SerializedName("Errors")
        var errors: List<String>,

        @SerializedName("Succeeded")
        var success: Boolean
    )

    /**
     * Uses the Portuguese keys Mensagem and Sucesso instead of Errors and Succeeded, so it cannot
     * parse a reply in the standard envelope.
     */
    data class SimplePT(

        @SerializedName("Mensagem")
        var mensagem: String,

        @SerializedName("Sucesso")
        var success: Boolean

    )


    /**
     * The bare envelope, for calls whose reply carries no payload.
     */
    data class Simple(

        @SerializedName("Errors")
        var errors: List<String>,

        @SerializedName("Succeeded")
        var success: Boolean

    )

    /**
     * Only estado is non-null. Latitude, Longitude and Distancia are Double? here, while StoreZone
     * carries distance as a String, so the two store shapes do not share numeric handling.
     */
    data class Store(
        @SerializedName("EnderecoId")
        var enderecoId: Int,

        @SerializedName("NomeEndereco")
        var nomeEndereco: String?,

        @SerializedName("Endereco")
        var endereco: String?,

        @SerializedName("Cidade")
        var cidade: String?,

        @SerializedName("Estado")
        var estado: String,

        @SerializedName("Cep")
        var cep: String?,

        @SerializedName("Numero")
        var numero: String?,

        @SerializedName("Bairro")
        var bairro: String?,

        @SerializedName("Complemento")
        var complemento: String?,

        @SerializedName("Latitude")
        var latitude: Double?,

        @SerializedName("Longitude")
        var longitude: Double?,

        @SerializedName("Distancia")
        var distancia: Double?


    )




    // STORE ZONE LIST
    data class StoreZoneList(
            @SerializedName("Errors")
            var errors: List<String>,
            @SerializedName("Succeeded")
            var succeeded: Boolean,
            @SerializedName("Filiais")
            var data: List<StoreZone>
    )

    /**
     * The JSON keys are short forms and must be copied exactly. addressId is a String here, while
     * Store and AddressObject keep EnderecoId as an Int. storeId comes from CdFilial as an Int.
     * The tenant ids are nullable.
     */
    data class StoreZone(
            @SerializedName("Nome")
            var name: String,
            @SerializedName("Distancia")
            var distance: String,
            @SerializedName("SubClientId")
            var subClientId: String,
            @SerializedName("TpFarmacia")
            var storeType: String,
            @SerializedName("CdFilial")
            var storeId: Int,
            // STORE ADDRESS INFORMATION
            @SerializedName("Ender")
            var address: String,
            @SerializedName("EnderecoId")
            var addressId: String,
            @SerializedName("EndNr")
            var addressNumber: String,
            @SerializedName("Bairr")
            var neighborhood: String,
            @SerializedName("Munic")
            var city: String,
            @SerializedName("NrCep")
            var zipCode: String,
            // TENANT INFORMATION
            @SerializedName("TenantGroupId")
            var tenantGroupId: String?,
            @SerializedName("TenantId")
            var tenantId: String?
    )

    // TENANT SETTINGS FOR KEY
    data class TenantSettingsForKey(
            @SerializedName("Errors")
            var errors: List<String>,
            @SerializedName("Succeeded")
            var success: Boolean,
            @SerializedName("Key")
            var key: String,
            @SerializedName("Value")
            var value: String
    )
}
