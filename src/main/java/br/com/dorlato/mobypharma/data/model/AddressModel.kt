package br.com.dorlato.mobypharma.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A delivery or billing address. The constructor takes the form's names (AddressFieldsActivity);
 * the properties keep the API's Portuguese names. sync is false until the API has the address.
 */
@Entity(tableName = "address")
class AddressModel(
    id: Long = 0,
    idApi: Int? = null,
    cep: String? = null,
    address: String? = null,
    number: String? = null,
    neighborhood: String? = null,
    city: String? = null,
    addressState: String? = null,
    complement: String? = null,
    addressTypeId: Int = 0,
    sync: Boolean = false
) : IModel {
    @PrimaryKey(autoGenerate = true)
    var id: Long = id
    var apiid: Int? = idApi
    var cep: String? = cep
    var endereco: String? = address
    var numero: String? = number
    var bairro: String? = neighborhood
    var cidade: String? = city
    var estado: String? = addressState
    var complemento: String? = complement
    var tipo: Int = addressTypeId
    var sync: Boolean = sync

    val enderecoNumero: String
        get() = "$endereco, $numero"

    val bairroCEP: String
        get() = "$bairro - $cep"

    val cidadeEstado: String
        get() = "$cidade/$estado"
}
