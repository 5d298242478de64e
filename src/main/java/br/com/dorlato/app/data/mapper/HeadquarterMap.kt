/*
 * Turns the server's headquarter, city and zone-store responses into list models. A headquarter
 * becomes one HeadquarterModel whose branch list holds lockers or stores, filled field by field
 * from each branch. The city and zone-store lists are mapped item by item, and an unsuccessful
 * response yields an empty list rather than partial data.
 */
package br.com.dorlato.app.data.mapper

import android.content.Context
import br.com.dorlato.mobypharma.data.model.CityModel
import br.com.dorlato.mobypharma.data.model.HeadquarterModel
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.data.model.LockerModel
import br.com.dorlato.mobypharma.data.model.StoreModel
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Response

object HeadquarterMap {
    /**
     * A headquarter whose Destino is "Locker" lists lockers, subtitled with its DescrFiliais; any
     * other lists stores.
     */
    fun ResponseHeadquarterToHeadquarterModel(data: Response.Headquarter, context: Context): HeadquarterModel {
        // The comparison ignores case, so "locker" or "LOCKER" also selects lockers.
        val isLocker = data.destino.equals("Locker", true)
        val filiais = mutableListOf<IModel>()
        data.filialList.forEach { store ->
            val model = if (isLocker) LockerModel(data.descricaoFiliais) else StoreModel()
            model.apiid = store.enderecoId
            model.nome = store.nomeEndereco
            model.tenantId = data.tenantId
            model.endereco = store.endereco
            model.numero = store.numero
            model.bairro = store.bairro
            model.cidade = store.cidade
            model.estado = store.estado
            // The distance is formatted with one decimal and a km suffix: 3.456 gives "3.5 km",
            // with the decimal separator following the default locale. A missing distance leaves
            // "".
            model.distanciaString = store.distancia?.let { String.format("%.1f km", it) } ?: ""
            filiais.add(model)
        }
        return HeadquarterModel(data.descricao, filiais, data.descricaoFiliais)
    }

    fun responseCitiesToCityModelArray(data: Response.CitiesList): List<CityModel> {
        // A failed response gives an empty list, so callers can't tell it apart from a successful
        // response with no cities.
        if (!data.succeeded) return listOf()
        return data.data.map { CityModel(it.municipio, it.uf, it.tenantMatriz) }
    }

    fun responseZoneStoreToStoreModel(data: Response.StoreZoneList): List<StoreModel> {
        if (!data.succeeded) return listOf()
        return data.data.map {
            StoreModel(
                apiid = it.storeId,
                nome = it.name,
                idTipoLoja = it.storeType.toIntOrNull(),
                tenantId = it.tenantId,
                endereco = it.address,
                numero = it.addressNumber,
                bairro = it.neighborhood,
                cidade = it.city,
                distanciaString = it.distance
            )
        }
    }
}
