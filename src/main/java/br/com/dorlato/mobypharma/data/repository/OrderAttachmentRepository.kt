/*
 * Stores order attachments in the local database and reads them back per order through
 * OrderAttachmentDao, exposing each DAO call as an RxJava Observable.
 */
package br.com.dorlato.mobypharma.data.repository

import android.app.Application
import android.content.Context

import br.com.dorlato.mobypharma.core.utils.StringUtil
import br.com.dorlato.mobypharma.data.local.OrderAttachmentDao
import br.com.dorlato.mobypharma.data.model.OrderAttachmentEntity
import br.com.dorlato.mobypharma.data.model.OrderAttachmentModel
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Api

import io.reactivex.Observable

class OrderAttachmentRepository(application: Application, db: OrderAttachmentDao) {

    private val db: OrderAttachmentDao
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
     * The models are converted to entities right away, when the method is called, but the insert
     * runs only once the returned Observable is subscribed, on the subscribing thread, and again
     * on every further subscription; it emits the list returned by insertAll and completes, and an
     * exception thrown by the insert reaches subscribers as onError.
     */
    fun saveOrderAttachmentDB(orders: ArrayList<OrderAttachmentModel>): Observable<List<Long>> {
        var listEntities = arrayListOf<OrderAttachmentEntity>()
        for (model in orders) {
            listEntities.add(model.toEntity())
        }
        return Observable.create { emitter ->
            val result = db.insertAll(listEntities)
            emitter.onNext(result)
            emitter.onComplete()
        }
    }

    fun getListFromDB(pedidoID: Long): Observable<List<OrderAttachmentEntity>> {
        return db.getList(pedidoID).toObservable()
    }
}
