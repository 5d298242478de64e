/*
 * After the device boots, reloads every stored alarm and dose and asks each pending dose to
 * schedule its notification again. The alarm query runs on the io scheduler, and the dose query
 * starts only when that query returns at least one alarm. Both results are handled on the main
 * thread. Errors from either query are only logged, so a failed query leaves nothing rescheduled.
 */
package br.com.dorlato.mobypharma

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import br.com.dorlato.mobypharma.core.utils.DateUtil
import br.com.dorlato.mobypharma.view.App

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action, or a null one, leaves the receiver doing nothing.
        if (intent.action.equals("android.intent.action.BOOT_COMPLETED")) {
            val alarmDao = App.db.alarmDao()
            val doseDao = App.db.doseDao()

            alarmDao.getList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ alarmList ->
                    if (alarmList.isNotEmpty()) {
                        doseDao.getList()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io()).subscribe({ doseList ->
                                alarmList.forEach { alarmModel ->
                                    val ltDose = doseList.filter { it.alarmID == alarmModel.id && it.dataTomada == null }
                                    if (!ltDose.isNullOrEmpty()) {
                                        ltDose.forEach { doseModel ->
                                            Log.d("BootReceiver", "doseModel.addNotification: doseID: ${doseModel.id}. Data: ${DateUtil.formatDate(doseModel.data)}")
                                            // Each matching dose is handed its own alarm model,
                                            // while an alarm with no matching dose only writes a
                                            // log line.
                                            doseModel.addNotification(context, alarmModel)
                                        }
                                    } else {
                                        Log.d("BootReceiver", "Nenhuma dose encontrada para lembrete ${alarmModel.id}")
                                    }
                                }
                            }, {
                                Log.d("BootReceiver", "doseDao.getList: ${it.message}")
                            })
                    } else {
                        Log.d("BootReceiver", "alarmDao.getList: Nenhum lembrete cadastrado")
                    }
                }, {
                    Log.d("BootReceiver", it.message.toString())
                })

        }
    }
}
