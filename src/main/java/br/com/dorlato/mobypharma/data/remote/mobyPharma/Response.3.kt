package br.com.dorlato.mobypharma.data.remote.mobyPharma

import com.google.gson.annotations.SerializedName

class Response {

    /**
     * Gson fills these fields by reflection without calling the constructor, so a missing key
     * leaves null even in non-null types such as boletoResult.
     */
    data class FormaPagamento(
            @SerializedName("Errors")
            var errors: List<String>,
            @SerializedName("Succeeded")
            var success: Boolean,
            @SerializedName("BoletoResult")
            var boletoResult: BoletoResult
    )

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

    data class HeadquarterList(
        @SerializedName("Errors")
        var errors: List<String>,
        @SerializedName("Succeeded")
        var success: Boolean,
        @SerializedName("Unidades")
        var data: List<Headquarter>
    )

    /**
     * Lojas arrives as a single String, not a list.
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
     * Institucional is nullable, so callers must check for null even when Succeeded is true.
     */
    data class InstitutionalResponse(
            @SerializedName("Institucional")
            var institutional: Institutional?,
            @SerializedName("Succeeded")
            var succeeded: Boolean,
            @SerializedName("Errors")
            var errors: List<String>
    )




}
