/*
 * Fetches headquarters, cities and zone stores from the API client created with the extra false
 * argument, and maps each response into model lists through HeadquarterMap. Every method returns
 * the API Observable with a map step added, so nothing is requested until subscription. Both store
 * lookups send the location as text, use Tenant.master and pass the caller's paging values.
 */
package br.com.dorlato.mobypharma.data.repository

import android.content.Context
import android.location.Location

import br.com.dorlato.app.data.mapper.HeadquarterMap
import br.com.dorlato.mobypharma.data.model.CityModel
import br.com.dorlato.mobypharma.data.model.HeadquarterModel
import br.com.dorlato.mobypharma.data.model.StoreModel
import br.com.dorlato.mobypharma.data.model.Tenant
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Api
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Response

import io.reactivex.Observable

import java.util.ArrayList

class HeadquarterRepository(private val context: Context) {


    private var apiWithAuth = Api.create(context)
    private val apiWithoutAuth = Api.create(context, false)

    fun getUnidades(): Observable<List<HeadquarterModel>> {
        // Tenant.id is force-unwrapped, so calling this while it is null throws before any request
        // is made.
        return apiWithoutAuth.getUnidades(Tenant.id!!, null, null).map { data: Response.HeadquarterList ->

            val result = ArrayList<HeadquarterModel>()

            // A response with success false yields an empty list rather than an error.
            if (data.success) {

                for (it in data.data) {
                    result.add(
                        HeadquarterMap.ResponseHeadquarterToHeadquarterModel(
                            it,
                            context
                        )
                    )
                }
            }

            result
        }
    }

    fun getCities(): Observable<List<CityModel>> {

        return apiWithoutAuth.getCidades(Tenant.master).map {
            HeadquarterMap.responseCitiesToCityModelArray(it)
        }
    }

    fun getStoreZone(
        storeType: String,
        page: Int,
        storesByPage: Int,
        location: Location?
    ): Observable<List<StoreModel>> {

        // Coordinates are sent with a comma decimal separator, so -23.55 becomes "-23,55". A null
        // location sends empty strings for both.
        val latitude = location?.latitude?.toString()?.replace(".", ",") ?: ""
        val longitude = location?.longitude?.toString()?.replace(".", ",") ?: ""

        return apiWithoutAuth.getLojas(
            storeType,
            Tenant.master,
            page,
            storesByPage,
            latitude,
            longitude
        ).map {
            HeadquarterMap.responseZoneStoreToStoreModel(it)
        }
    }

    /**
     * This is the same request shape as getStoreZone, sent to the multi-branch store endpoint and
     * mapped by the same function.
     */
    fun getStoreMultitenantZone(
        storeType: String,
        page: Int,
        storesByPage: Int,
        location: Location?
    ): Observable<List<StoreModel>> {
        val latitude = location?.latitude?.toString()?.replace(".", ",") ?: ""
        val longitude = location?.longitude?.toString()?.replace(".", ",") ?: ""

        return apiWithoutAuth.getLojasMultifiliais(
            storeType,
            Tenant.master,
            page,
            storesByPage,
            latitude,
            longitude
        ).map {
            HeadquarterMap.responseZoneStoreToStoreModel(it)
        }
    }
}
