/*
 * Exposes alarm operations to the UI as LiveData. Each method subscribes to a repository Rx stream
 * on the io scheduler, observes it on the main thread and returns a new MutableLiveData at once,
 * so the value arrives later. Errors are logged and turned into fallback values: null, false, a
 * placeholder list or EmptyModel. validateAlarm first checks required fields synchronously. Only
 * if they pass does it query dose totals to enforce a cap of 500 pending doses.
 */
package br.com.dorlato.mobypharma.core.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import br.com.dorlato.app.data.model.EmptyModel
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.EnumAlarmUtil
import br.com.dorlato.mobypharma.core.utils.StringUtil
import br.com.dorlato.mobypharma.data.model.AlarmModel
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.data.repository.AlarmRepository
import br.com.dorlato.mobypharma.data.repository.DoseRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AlarmViewModel(application: Application,
                     private val alarmRepository: AlarmRepository,
                     private val doseRepository: DoseRepository): BaseViewModel(application) {
    private var context: Context = application.applicationContext
    /**
     * Builds the localized error messages emitted by validateAlarm.
     */
    private var stringUtil: StringUtil = StringUtil(application)

    /**
     * Emits the id returned for the saved alarm, or null when the save fails.
     */
    fun save(alarmModel: AlarmModel): MutableLiveData<Long>
    {
        val result: MutableLiveData<Long> = MutableLiveData<Long>()

        val observable = alarmRepository.saveAlarmDB(alarmModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

        observable.subscribe(
                { response -> result.value = response },
                { response ->
                    result.value = null
                    response.message?.let { Log.d("addAlarmDB", it) }
                }
        )

        return result
    }

    /**
     * An empty result and an error both emit the list from emptyList with the no-data label, so
     * observers receive that list instead of an empty one.
     */
    fun getList(): LiveData<List<IModel>>
    {
        val result = MutableLiveData<List<IModel>>()

        val observable = alarmRepository.getListFromDB().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())

        observable.subscribe(
                { data ->
                    if (data.isNotEmpty()) {
                        result.value = data
                    } else {
                        result.value = emptyList(R.string.label_alarm_no_data)
                    }
                },
                { response ->
                    result.value = emptyList(R.string.label_alarm_no_data)
                    response.message?.let { Log.d("getListAlarmDB", it) }

                }
        )

        return result
    }

    /**
     * On error, EmptyModel is emitted instead of an alarm.
     */
    fun get(alarmID: Long): LiveData<IModel>
    {
        val result = MutableLiveData<IModel>()

        val observable = alarmRepository.getByIdFromDB(alarmID).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())

        observable.subscribe(
                { data ->
                    result.value = data
                },
                { response ->
                    result.value = EmptyModel()
                    response.message?.let { Log.d("getListAlarmDB", it) }
                }
        )

        return result
    }

    /**
     * Emits true once the delete stream succeeds and false on error. The emitted data itself is
     * ignored.
     */
    fun delete(alarmModel: AlarmModel): MutableLiveData<Boolean>
    {
        val result: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

        val observable = alarmRepository.delete(alarmModel).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())

        observable.subscribe(
                { data -> result.value = true },
                { response ->
                    result.value = false
                    response.message?.let { Log.d("delete", it) }
                }
        )

        return result
    }

    /**
     * Emits true or false depending on whether the repository's next-dose update succeeds.
     */
    fun updateNextDose(alarmID: Long): MutableLiveData<Boolean>
    {
        val result: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

        val observable = alarmRepository.updateNextDose(alarmID).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())

        observable.subscribe(
                { data -> result.value = true },
                { response ->
                    result.value = false
                    response.message?.let { Log.d("updateNextDose", it) }
                }
        )

        return result
    }

    /**
     * Emits the message for the first problem found, or null when the alarm is valid. Fields are
     * checked in order: name first, then hora1 and hora2 for the _2x interval, or hora1 to hora3
     * for _3x. Other intervals need no hours.
     */
    fun validateAlarm(alarm: AlarmModel): MutableLiveData<String>
    {
        val result: MutableLiveData<String> = MutableLiveData()

        // Validações
        if(alarm.nome.isNullOrEmpty())
        {
            result.value = stringUtil.format(R.string.error_require_field, R.string.hint_alarm_name)
        }
        else if(alarm.intervalo == EnumAlarmUtil.IntervalId._2x.intervalId) {
            if (alarm.hora1.isNullOrEmpty()) {
                result.value = stringUtil.format(R.string.error_require_field, R.string.hint_alarm_first_hour)
            } else if (alarm.hora2.isNullOrEmpty()) {
                result.value = stringUtil.format(R.string.error_require_field, R.string.hint_alarm_second_hour)
            }
        }
        else if(alarm.intervalo == EnumAlarmUtil.IntervalId._3x.intervalId)
        {
            if (alarm.hora1.isNullOrEmpty()) {
                result.value = stringUtil.format(R.string.error_require_field, R.string.hint_alarm_first_hour)
            } else if (alarm.hora2.isNullOrEmpty()) {
                result.value = stringUtil.format(R.string.error_require_field, R.string.hint_alarm_second_hour)
            } else if (alarm.hora3.isNullOrEmpty()) {
                result.value = stringUtil.format(R.string.error_require_field, R.string.hint_alarm_third_hour)
            }
        }

        // setValue is synchronous, so a field error is already visible here, and the dose query
        // runs only when no message was set.
        if (result.value == "" || result.value == null) {
            // Se validar correto verifica número limite de doses
            var first = true
            // take(1) and the first flag together make sure only one emission or error writes the
            // result.
            val observable = doseRepository.getTotalizadores(alarm.id)
                    .take(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
            observable.subscribe(
                    { data ->
                        if (first) {
                            first = false
                            // Valores salvos (dados existentes)
                            val qtdTotal: Int = data.qtd_total - data.qtd_tomada
                            // Pending doses belonging to this alarm only.
                            val qtdTotalId: Int = data.qtd_total_do_id - data.qtd_tomada_do_id

                            // Valores para serem salvos na base (dados antigos serão apagados e substituídos pelos novos)
                            val qtdNovo: Int = alarm.generateDoses().size - qtdTotalId

                            if ((qtdTotal + qtdNovo)  > 500) {
                                result.value = stringUtil.getString(R.string.error_limit_doses_pendentes)
                            } else {
                                // Null signals success, so observers tell a valid alarm from an
                                // error by checking for null.
                                result.value = null
                            }
                        }
                    },
                    { response ->
                        if (first) {
                            first = false
                            // A failed totals query is reported as a generic save error, not as
                            // valid.
                            result.value = stringUtil.getString(R.string.error_save_alarm)
                            response.message?.let { Log.d("updateNextDose", it) }
                        }
                    }
            )
        }

        // When a field fails, the message is already set on return. Otherwise the value arrives
        // after the totals query completes.
        return result
    }
}
