package br.com.dorlato.mobypharma.data.remote.mobyPharma

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these classes by reflection and ignores Kotlin nullability, so a non-null property
 * can still hold null when its key is missing from the JSON.
 */
object Response {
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

    data class ProvedorPagamento(
        @SerializedName("Errors")
        var errors: List<String>,
        @SerializedName("Succeeded")
        var success: Boolean,
        @SerializedName("GatewayPagamento")
        var gatewayPagamento: Int,
    )
    data class PrivacyTerm(
        @SerializedName("DataAtualizacao")
        var updatedAt: String?,
        @SerializedName("TermoPrivacidadeHtml")
        var privacyTermHtml: String?,
        @SerializedName("SobreLgpdHtml")
        var privacyTermLgpdHtml: String?,
    )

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
     * Keys are matched case-sensitively. These use camelCase while the other classes use
     * PascalCase, so property names may be renamed but the SerializedName values must match the
     * server exactly.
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

    data class PixPayment(
        @SerializedName("Id")
        var id: Int?,
        @SerializedName("DataCriacao")
        var createdAt: String?,
    )

}
