package br.com.dorlato.mobypharma.data.remote.mobyPharma

import com.google.gson.annotations.SerializedName

//- Responses
object Response {
    /**
     * Gson fills these classes by reflection without the constructor, so a key missing from the
     * JSON leaves a field null despite its non-null type. Only the SerializedName keys must match
     * the server; property names can change.
     */
    data class AddressList(
        @SerializedName("Errors") var errors: List<String>,
        @SerializedName("Succeeded") var success: Boolean,
        @SerializedName("Enderecos") var data: List<AddressObject>
    )

    /**
     * Localidade maps to cidade and UF to estado.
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
     * Endereco is nullable, so a lookup that finds nothing still parses; check Succeeded and
     * Errors before data.
     */
    data class AddressByCepResponse(
        @SerializedName("Errors")
        var errors: List<String>,
        @SerializedName("Succeeded")
        var success: Boolean,
        @SerializedName("Endereco")
        var data: AddressByCepObject?
    )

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

    data class BoletoResult(
        @SerializedName("BoletoUrl")
        var boletoUrl: String,
        @SerializedName("BarCodeNumber")
        var barCodeNumber: String,
        @SerializedName("BoletoExpirationDate")
        var boletoExpirationDate: String
    )


    data class AddressUpdate(
        @SerializedName("Errors")
        var errors: List<String>,
        @SerializedName("Succeeded")
        var success: Boolean,
        @SerializedName("EnderecoId")
        var enderecoId: Int
    )

}
