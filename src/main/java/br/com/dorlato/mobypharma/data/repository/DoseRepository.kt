/*
 * Wraps a dose DAO in RxJava Observables. Reads convert the DAO's reactive results with
 * toObservable. Writes and deletes call the DAO inside Observable.create, so they run only when
 * subscribed, on the subscriber's thread, and emit one value before completing.
 */
package br.com.dorlato.mobypharma.data.repository

import android.app.Application
import android.content.Context

import br.com.dorlato.mobypharma.core.utils.StringUtil
import br.com.dorlato.mobypharma.data.local.DoseDao
import br.com.dorlato.mobypharma.data.model.DoseModel
import br.com.dorlato.mobypharma.data.model.DoseTotalizadoresModel
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Api

import io.reactivex.Observable

class DoseRepository(private val application: Application,
                     private val db: DoseDao) {

    private var context: Context = application.applicationContext
    private var api = Api.create(context)
    private var stringUtil = StringUtil(application)

    fun getByIdFromDB(doseId: Long): Observable<DoseModel> {

        return db.get(doseId).toObservable()
    }

    fun getListFromDB(alarmID: Long): Observable<List<DoseModel>> {

        return db.getList(alarmID).toObservable()
    }

    fun getTotalizadores(doseId: Long): Observable<DoseTotalizadoresModel>{
        return db.getTotalizadores(doseId).toObservable()
    }
    /**
     * Emits the value returned by db.insert for this dose.
     */
    fun saveDB(dose: DoseModel): Observable<Long> {
        return Observable.create { emitter ->

            emitter.onNext(db.insert(dose))
            emitter.onComplete()
        }
    }

    /**
     * Emits the list returned by db.insertAll for the whole batch in one call.
     */
    fun saveDB(orders: ArrayList<DoseModel>): Observable<List<Long>> {
        return Observable.create { emitter ->

            emitter.onNext(db.insertAll(orders))
            emitter.onComplete()
        }
    }

    /**
     * Emits true only after the delete call returns. An exception thrown by the DAO inside create
     * is delivered as onError instead.
     */
    fun deleteByAlarmID(alarmID: Long): Observable<Boolean> {
        return Observable.create { emitter ->

            db.deleteByAlarmID(alarmID)
            emitter.onNext(true)
            emitter.onComplete()
        }
    }
}
