/*
 * Stores alarms locally through AlarmDao. Reads turn the DAO's results into Observables. Each
 * write runs inside Observable.create when it is subscribed, then emits either the alarm id or
 * true and completes, so callers choose the thread the DAO call runs on.
 */
package br.com.dorlato.mobypharma.data.repository

import android.app.Application
import android.content.Context
import br.com.dorlato.mobypharma.core.utils.StringUtil
import br.com.dorlato.mobypharma.data.local.AlarmDao
import br.com.dorlato.mobypharma.data.model.AlarmModel
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Api
import io.reactivex.Observable

class AlarmRepository(private val application: Application, private val alarmDB: AlarmDao) {
    private var context: Context = application.applicationContext
    private var api: Api = Api.create(context)
    private var stringUtil = StringUtil(application)

    fun getByIdFromDB(alarmId: Long): Observable<AlarmModel> =
        alarmDB.get(alarmId)
            .toObservable()

    fun getListFromDB(): Observable<List<AlarmModel>> =
        alarmDB.getList()
            .toObservable()

    fun saveAlarmDB(alarm: AlarmModel): Observable<Long> = Observable.create {
        it.onNext(alarmDB.insert(alarm))
        it.onComplete()
    }

    /**
     * Emits the alarmID it was given, not a value from the DAO, once the update returns.
     */
    fun updateNextDose(alarmID: Long): Observable<Long> =  Observable.create {
        alarmDB.updateNextDose(alarmID)
        it.onNext(alarmID)
        it.onComplete()
    }

    /**
     * As with updateNextDose, the given alarmID is echoed after the DAO update.
     */
    fun updateDosesRestantes(alarmID: Long): Observable<Long> =  Observable.create {
        alarmDB.updateDosesRestantes(alarmID)
        it.onNext(alarmID)
        it.onComplete()
    }

    /**
     * Emits true once delete returns, whatever the DAO did.
     */
    fun delete(alarmModel: AlarmModel): Observable<Boolean> = Observable.create {
        alarmDB.delete(alarmModel)
        it.onNext(true)
        it.onComplete()
    }
}
