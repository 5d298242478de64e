/*
 * Saves and loads an order's OrderDadosPagamentoModel records through OrderDadosPagamentoDao,
 * wrapping each DAO call in an RxJava Observable.
 */
package br.com.dorlato.mobypharma.data.repository

import android.app.Application
import android.content.Context

import br.com.dorlato.mobypharma.core.utils.StringUtil
import br.com.dorlato.mobypharma.data.local.OrderDadosPagamentoDao
import br.com.dorlato.mobypharma.data.model.OrderDadosPagamentoModel
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Api

import io.reactivex.Observable

class OrderDadosPagamentoRepository(application: Application, db: OrderDadosPagamentoDao) {

    private val db: OrderDadosPagamentoDao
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


    /**
     * Converts the DAO query for orderID into an Observable, keeping whatever emission behaviour
     * the DAO result has.
     */
    fun getFromDB(orderID: Long): Observable<List<OrderDadosPagamentoModel>> {
        return db.get(orderID).toObservable()
    }

    /**
     * The insert is deferred until subscription and repeats on each subscription; the emitted true
     * only signals that insert returned without throwing, while a thrown exception becomes
     * onError.
     */
    fun saveDB(model: OrderDadosPagamentoModel): Observable<Boolean> {
        return Observable.create { emitter ->
            db.insert(model)
            emitter.onNext(true)
            emitter.onComplete()
        }
    }
}
