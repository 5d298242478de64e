/*
 * Reads, inserts and deletes an order's items in the local database through OrderItemDao, exposing
 * each DAO call as an RxJava Observable.
 */
package br.com.dorlato.mobypharma.data.repository

import android.app.Application
import android.content.Context

import br.com.dorlato.mobypharma.core.utils.StringUtil
import br.com.dorlato.mobypharma.data.local.OrderItemDao
import br.com.dorlato.mobypharma.data.model.OrderItemModel
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Api

import io.reactivex.Observable

class OrderItemRepository(application: Application, db: OrderItemDao) {

    private val db: OrderItemDao
    private val application: Application
    private var api: Api
    private var context: Context
    private var stringUtil: StringUtil


    init {
        this.application = application
        this.db = db
        this.context = application.applicationContext
        api = Api.create(this.context)
        stringUtil = StringUtil(application)
    }


    fun getListFromDB(orderID: Long): Observable<List<OrderItemModel>> {
        return db.getList(orderID).toObservable()
    }

    /**
     * Runs the delete only when subscribed; true is emitted after deleteByOrderID returns,
     * whatever number of rows it removed, including none.
     */
    fun deleteByOrderID(orderID: Long): Observable<Boolean> {
        return Observable.create { emitter ->
            db.deleteByOrderID(orderID)
            emitter.onNext(true)
            emitter.onComplete()
        }
    }

    /**
     * Same deferred pattern as deleteByOrderID; the two Observables are independent, so a
     * delete-then-insert order has to be set by the caller, for example with concatWith.
     */
    fun saveOrderDB(orderList: List<OrderItemModel>): Observable<Boolean> {
        return Observable.create { emitter ->
            db.insertAll(orderList)
            emitter.onNext(true)
            emitter.onComplete()
        }
    }
}
