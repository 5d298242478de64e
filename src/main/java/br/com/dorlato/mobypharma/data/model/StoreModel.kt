package br.com.dorlato.mobypharma.data.model

/**
 * A store (filial); idTipoLoja is 0 for a drugstore and 1 for compound medicine.
 */
open class StoreModel(
    var apiid: Int? = null,
    var nome: String? = null,
    var idTipoLoja: Int? = null,
    var tenantId: String? = null,
    var endereco: String? = null,
    var numero: String? = null,
    var bairro: String? = null,
    var cidade: String? = null,
    var estado: String? = null,
    var distanciaString: String = ""
) : IModel {
    val enderecoNumero: String
        get() = "$endereco, $numero"

    val cidadeEstado: String
        get() = "$cidade - $estado"
}
