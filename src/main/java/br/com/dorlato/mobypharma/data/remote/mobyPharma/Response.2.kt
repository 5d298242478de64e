package br.com.dorlato.mobypharma.data.remote.mobyPharma

import com.google.gson.annotations.SerializedName

/**
 * Gson binds each property by its SerializedName key, so Kotlin names can change without affecting
 * parsing, but the keys must match the JSON exactly, case included.
 */
class Response {

    /**
     * Only clientMasterId is declared nullable, yet Gson can still leave any absent key here as
     * null, 0 or false despite the non-null types.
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
     * IdClienteMaster is read as Int here but as String? in ExternalLogin.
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

    data class CitiesList(
        @SerializedName("Errors")
        var errors: List<String>,
        @SerializedName("Succeeded")
        var succeeded: Boolean,
        @SerializedName("Cidades")
        var data: List<City>
    )

    data class City(
        @SerializedName("TenantMatriz")
        var tenantMatriz: String,
        @SerializedName("Municipio")
        var municipio: String,
        @SerializedName("UnidadeFederativa")
        var uf: String
    )

    data class CurrentZone(
        @SerializedName("TenantId") var tenantId: String,
        @SerializedName("FilialCorrente") var currentZone: StoreZone
    )
}
