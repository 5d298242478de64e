/*
 * Moves order messages between the remote API and the local database. Messages are fetched by the
 * order's API id and mapped with OrderMap onto the local order id, so the result can be passed to
 * saveDB; new messages are posted to the API, and local copies are read or deleted by the local
 * id. The two ids are separate parameters and the class never translates between them.
 */
package br.com.dorlato.mobypharma.data.repository

import android.app.Application
import android.content.Context

import br.com.dorlato.app.data.mapper.OrderMap
import br.com.dorlato.mobypharma.core.utils.StringUtil
import br.com.dorlato.mobypharma.data.local.OrderMessageDao
import br.com.dorlato.mobypharma.data.model.OrderMessageModel
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Api
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Request
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Response

import io.reactivex.Observable

class OrderMessageRepository(application: Application, db: OrderMessageDao) {

    private val db: OrderMessageDao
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


    fun getListFromDB(orderID: Long): Observable<List<OrderMessageModel>> {
        return db.getList(orderID).toObservable()
    }

    /**
     * orderApiID selects the order on the server and orderDBID is stamped on each mapped model; a
     * response with success false yields an empty list.
     */
    fun getListFromApi(orderApiID: Int, orderDBID: Long): Observable<List<OrderMessageModel>> {
        return api.getMensagens(orderApiID)
            .map { t: Response.OrderMessageList ->
                val list = ArrayList<OrderMessageModel>()
                if (t.success) {
                    t.data.forEach { message ->
                        val model = OrderMap.ResponseOrderMessageToOrderMessageModel(
                            message,
                            orderDBID
                        )
                        list.add(model)
                    }
                }
                list
            }
    }

    /**
     * Builds the request body as a map from Request.OrderMessage and emits only the response's
     * success flag, not the saved message.
     */
    fun saveMessageApi(orderApiID: Int, message: String): Observable<Boolean> {
        val body = Request.OrderMessage(
            orderApiID,
            message
        ).toMap()
        return api.saveMensagem(body).map { t: Response.Simple ->
            t.success
        }
    }

    /**
     * Deferred until subscription, like saveDB; emits true once the DAO call returns.
     */
    fun deleteByOrderID(orderID: Long): Observable<Boolean> {
        return Observable.create { emitter ->
            db.deleteByOrderID(orderID)
            emitter.onNext(true)
            emitter.onComplete()
        }
    }

    fun saveDB(orderMessageList: List<OrderMessageModel>): Observable<Boolean> {
        return Observable.create { emitter ->
            db.insertAll(orderMessageList)
            emitter.onNext(true)
            emitter.onComplete()
        }
    }
}
