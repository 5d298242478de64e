/*
 * Joins the remote address endpoints with the local AddressDao. getListFromApi turns remote
 * records into AddressModel through AddressMap. DAO reads are turned into Observables. Inserts and
 * deletes run inside Observable.create, so the DAO is touched only when someone subscribes, on
 * whatever scheduler the caller picks.
 */
package br.com.dorlato.mobypharma.data.repository

import android.app.Application
import android.content.Context
import br.com.dorlato.app.data.mapper.AddressMap
import br.com.dorlato.mobypharma.core.utils.StringUtil
import br.com.dorlato.mobypharma.data.local.AddressDao
import br.com.dorlato.mobypharma.data.model.AddressModel
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Api
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Request
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Response
import io.reactivex.Observable

class AddressRepository(private val application: Application, private val db: AddressDao) {
    private var context: Context = application.applicationContext
    private var api: Api = Api.create(context)
    private var stringUtil = StringUtil(application)

    fun getListFromApi(): Observable<List<AddressModel>>
    {
        return api.getEnderecos()
            .map {
                val list = ArrayList<AddressModel>()
                // An unsuccessful response yields an empty list rather than an error, so callers
                // can't tell failure from no addresses.
                if (it.success){
                    it.data.forEach { data ->
                        list.add(AddressMap.ResponseAddressObjectToAddressModel(data))
                    }
                }
                return@map list
            }
    }

    fun getListFromDBToSyncInAPI(): Observable<List<AddressModel>> = db.getListToSyncInAPI().toObservable()

    fun getListFromDB(): Observable<List<AddressModel>> = db.getList()
        .toObservable()

    fun getByIdFromDB(addressId: Long): Observable<AddressModel> = db.get(addressId)
        .toObservable()

    /**
     * Only the digits of the CEP are sent, so "01310-100" is requested as "01310100".
     */
    fun getByCep(_cep: String): Observable<Response.AddressByCepResponse> =
        api.getEnderecoByCep(stringUtil.onlyNumbers(_cep))


    fun saveAddressApi(address: Request.AddressUpdate): Observable<Response.AddressUpdate> =
        api.saveAddress(address.toMap())

    /**
     * Emits the id returned by db.insert, then completes.
     */
    fun saveAddressDB(address: AddressModel): Observable<Long> = Observable.create {
        it.onNext(db.insert(address))
        it.onComplete()
    }

    fun deleteFromDBByApiId(list: List<AddressModel>): Observable<Boolean> =
        Observable.create {
            // An empty list skips the DAO, but true is still emitted, so the result doesn't show
            // whether anything was deleted.
            if (list.isNotEmpty()) db.deleteList(list)
            it.onNext(true)
            it.onComplete()
        }
}
