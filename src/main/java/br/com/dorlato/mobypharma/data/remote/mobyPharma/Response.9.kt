package br.com.dorlato.mobypharma.data.remote.mobyPharma

import com.google.gson.annotations.SerializedName

class Response {

    data class SignUp(
        @SerializedName("VinculoFormulaCerta")
        var formulaCerta: Boolean,

        @SerializedName("Errors")
        var errors: List<String>,

        @SerializedName("Succeeded")
        var success: Boolean
    )

    /**
     * Counterpart of Simple for bodies with Portuguese keys "Mensagem" and "Sucesso".
     */
    data class SimplePT(

        @SerializedName("Mensagem")
        var mensagem: String,

        @SerializedName("Sucesso")
        var success: Boolean

    )


    data class Simple(

        @SerializedName("Errors")
        var errors: List<String>,

        @SerializedName("Succeeded")
        var success: Boolean

    )

    /**
     * estado is declared non-null, but Gson sets fields reflectively, so an absent key can still
     * leave it null.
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



}
