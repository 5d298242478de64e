/*
 * Converts addresses between the local AddressModel and the server's shapes: a model is flattened
 * into an AddressUpdate request, and a response's AddressObject is turned back into a model.
 */
package br.com.dorlato.app.data.mapper

import br.com.dorlato.mobypharma.data.model.AddressModel
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Request
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Response

object AddressMap {
    /**
     * Each nullable text field becomes "", so the request never carries null for them. apiid and
     * tipo pass through unchanged.
     */
    fun AddressModelToRequestAdressUpdate(model: AddressModel): Request.AddressUpdate {
        return Request.AddressUpdate(
            model.apiid,
            model.tipo,
            model.endereco ?: "",
            model.cidade ?: "",
            model.estado ?: "",
            model.cep ?: "",
            model.numero ?: "",
            model.complemento ?: "",
            model.bairro ?: ""
        )
    }

    /**
     * The address comes from the server, so it is marked as synced.
     */
    fun ResponseAddressObjectToAddressModel(data: Response.AddressObject): AddressModel {
        // Model fields not set here keep AddressModel's defaults.
        return AddressModel(
            idApi = data.enderecoId,
            cep = data.CEP,
            address = data.endereco,
            number = data.numero,
            neighborhood = data.bairro,
            city = data.cidade,
            addressState = data.estado,
            complement = data.complemento,
            sync = true
        )
    }
}
