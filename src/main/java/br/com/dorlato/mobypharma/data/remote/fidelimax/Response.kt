/*
 * Kotlin types that Gson fills from the JSON replies of the remote service, with one nested data
 * class per reply shape and @SerializedName binding each property to its JSON key. Most shapes
 * carry the shared CodigoResposta and MensagemErro pair beside their payload, while GiftsList and
 * PointsList wrap lists of Gift and Point entries.
 */
package br.com.dorlato.mobypharma.data.remote.fidelimax

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Marking the object Serializable does not extend to its nested classes, so each one opts in
 * separately, as Point and PointsList do.
 */
object Response : Serializable {

    data class Token(@SerializedName("token") var token: String,
                     @SerializedName("CodigoResposta") var codigoResposta: Int,
                     @SerializedName("MensagemErro") var mensagemErro: String)

    data class Balance(@SerializedName("saldo") var saldo: Int,
                       @SerializedName("CodigoResposta") var codigoResposta: Int,
                       @SerializedName("MensagemErro") var mensagemErro: String)

    /**
     * The defaults apply only when a Gift is built in Kotlin code, because Gson sets fields by
     * reflection and leaves a field null when its key is absent from the JSON.
     */
    data class Gift(@SerializedName("nome") var nome: String,
                    @SerializedName("descricao") var descricao: String? = "",
                    @SerializedName("foto") var foto: String? = null,
                    @SerializedName("identificador") var identificador: String? = null,
                    @SerializedName("pontos") var pontos: Double? = 0.0,
                    @SerializedName("qtd_resgatados") var qtd_resgatados: Int? = 0,
                    @SerializedName("qtd_estoque") var qtd_estoque: Int? = 0)

    data class GiftsList(@SerializedName("produtos") var produtos: List<Gift>,
                         @SerializedName("CodigoResposta") var codigoResposta: Int,
                         @SerializedName("MensagemErro") var mensagemErro: String)

    /**
     * Maps the same shared keys as the other replies, but to the property names responseCode and
     * errorMsg, and here both voucher and errorMsg are nullable.
     */
    data class Voucher(@SerializedName("voucher") var voucher: String?,
                       @SerializedName("CodigoResposta") var responseCode: Int,
                       @SerializedName("MensagemErro") var errorMsg: String?)

    /**
     * Serializable so that a PointsList, whose extrato holds these entries, can be Java-serialized
     * as a whole.
     */
    data class Point(@SerializedName("credito") var credito: Int,
                     @SerializedName("debito") var debito: Int,
                     @SerializedName("premio_nome") var premio_nome: String,
                     @SerializedName("premio_identificador") var premio_identificador: String,
                     @SerializedName("voucher") var voucher: String,
                     @SerializedName("voucher_resgatado") var voucher_resgatado: Boolean,
                     @SerializedName("data_pontuacao") var data_pontuacao: String,
                     @SerializedName("data_expiracao") var data_expiracao: String,
                     @SerializedName("verificador") var verificador: String,
                     @SerializedName("tipo_compra") var tipo_compra: String,
                     @SerializedName("loja") var loja: String,
                     @SerializedName("tipo_pontuacao") var tipo_pontuacao: Int) : Serializable

    data class PointsList(@SerializedName("saldo") var saldo: Int,
                          @SerializedName("extrato") var extrato: List<Point>,
                          @SerializedName("CodigoResposta") var codigoResposta: Int,
                          @SerializedName("MensagemErro") var mensagemErro: String) : Serializable
}
