/*
 * Bridges the dose repository to the UI. Each public method starts one RxJava job that runs
 * repository work on the IO scheduler, switches back to the main thread, and publishes the outcome
 * into a new LiveData that is returned to the caller. Saving doses also schedules their
 * notifications against an alarm, and marking a dose taken clears its notification. Loading builds
 * a flat list in which date headers are interleaved with numbered doses. Every call returns before
 * its LiveData has a value, and failures become null, false or the no-data placeholder instead of
 * being rethrown.
 */
package br.com.dorlato.mobypharma.core.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.DateUtil
import br.com.dorlato.mobypharma.core.utils.StringUtil
import br.com.dorlato.mobypharma.data.model.AlarmModel
import br.com.dorlato.mobypharma.data.model.DoseModel
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.data.model.SubtitleModel
import br.com.dorlato.mobypharma.data.repository.DoseRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.Date

class DoseViewModel(application: Application, private val doseRepository: DoseRepository) : BaseViewModel(application) {

    /**
     * The application context, not an Activity, is kept here because the notification calls run in
     * callbacks that may outlive the screen that made the request.
     */
    private var context: Context = application.applicationContext
    /**
     * Used only to fetch the date pattern that groups doses under headers in getList.
     */
    private var stringUtil: StringUtil = StringUtil(application)

    /**
     * Returns at once; the LiveData later gets the inserted ids, or null if the save fails.
     * Notifications are created only after the save succeeds, so a failed insert leaves no orphan
     * alarms behind.
     */
    fun addAll(listDoseModel: ArrayList<DoseModel>, alarmModel: AlarmModel): MutableLiveData<List<Long>> {
        val addDoseLiveData = MutableLiveData<List<Long>>()
        // subscribeOn still applies to the whole chain although it is written after observeOn, so
        // the database work runs on IO while the callbacks run on the main thread, where setting
        // value is allowed.
        doseRepository.saveDB(listDoseModel)
                .observeOn(
                        AndroidSchedulers.mainThread()
                )
                .subscribeOn(
                        Schedulers.io()
                )
                .subscribe(
                        { idsList ->
                            listDoseModel.forEach { model ->
                                model.addNotification(context, alarmModel)
                            }
                            addDoseLiveData.value = idsList
                        }, { error ->
                    addDoseLiveData.value = null
                    // A failure without a message is not logged at all.
                    error.message?.let {
                        Log.d("addAllDoseDB", it)
                    }
                })
        return addDoseLiveData
    }

    /**
     * Produces the display list for one alarm. Doses with the same formatted date are grouped
     * under one header, and a failure or empty result yields the no-data placeholder.
     */
    fun getList(alarmID: Long): LiveData<List<IModel>> {
        val listDoseLiveData = MutableLiveData<List<IModel>>()
        doseRepository.getListFromDB(alarmID)
                .observeOn(
                        AndroidSchedulers.mainThread()
                )
                .subscribeOn(
                        Schedulers.io()
                )
                .subscribe(
                        { list ->
                            if (list.isNotEmpty()) {
                                val listModel: ArrayList<IModel> = arrayListOf()
                                // lastData starts as null, so the first dose opens a header
                                // whenever its formatted date is not null.
                                var lastData: String? = null
                                // Only adjacent doses are merged, so the grouping relies on the
                                // repository's order. Dates A, A, B give [Subtitle A, dose 1, dose
                                // 2, Subtitle B, dose 3]. A, B, A would give three headers.
                                list.forEachIndexed { index, dose ->
                                    val data = DateUtil.formatDate(dose.data, stringUtil.getString(R.string.format_dose_subtite))
                                    if (data != lastData) {
                                        listModel.add(SubtitleModel(data))
                                        lastData = data
                                    }
                                    // The number comes from the position in the repository list,
                                    // so headers never shift it: the third dose is 3 however many
                                    // headers come before it.
                                    dose.numeroDose = (index + 1)
                                    listModel.add(dose)
                                }
                                listDoseLiveData.value = listModel
                            } else {
                                listDoseLiveData.value = emptyList(R.string.label_dose_no_data)
                            }
                        }, { error ->
                    listDoseLiveData.value = emptyList(R.string.label_dose_no_data)
                    error.message?.let {
                        Log.d("getListDoseDB", it)
                    }
                })

        return listDoseLiveData
    }

    /**
     * Marks a dose as taken, either at the given date or, when none is given, at the current time.
     */
    fun setDoseTomada(doseModel: DoseModel, dataTomada: Date? = null): MutableLiveData<Date> {
        val doseTomadaLiveData = MutableLiveData<Date>()
        // The model is changed before the save, so if the save fails the in-memory object still
        // carries the new date even though the LiveData gets null.
        doseModel.dataTomada = dataTomada?: Calendar.getInstance().time
        doseRepository.saveDB(doseModel)
                .observeOn(
                        AndroidSchedulers.mainThread()
                )
                .subscribeOn(
                        Schedulers.io()
                )
                .subscribe(
                        { idsList ->
                            doseModel.deleteNotification(context)
                            // The notification is removed only once the new date is stored.
                            doseTomadaLiveData.value = doseModel.dataTomada
                        }, { error ->
                    doseTomadaLiveData.value = null
                    error.message?.let {
                        Log.d("setDoseTomada", it)
                    }
                })

        return doseTomadaLiveData
    }

    /**
     * The LiveData reports true when the repository delete completes and false when it errors.
     */
    fun deleteByAlarmID(alarmID: Long): MutableLiveData<Boolean> {
        val deletedLiveData = MutableLiveData<Boolean>()
        doseRepository.deleteByAlarmID(alarmID)
                .observeOn(
                        AndroidSchedulers.mainThread()
                )
                .subscribeOn(
                        Schedulers.io()
                )
                .subscribe(
                        { _ ->
                            deletedLiveData.value = true
                        }, { error ->
                    deletedLiveData.value = false
                    error.message?.let {
                        Log.d("deleteByAlarmID", it)
                    }
                })

        return deletedLiveData
    }
}
