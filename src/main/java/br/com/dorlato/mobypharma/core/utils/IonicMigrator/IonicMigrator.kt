/*
 * Copies reminders from a legacy database (tables lembrete and dose) into the app's own alarms and
 * doses. Each legacy row is turned into an AlarmModel and saved through AlarmRepository. Once that
 * save returns the new id, the code regenerates the alarm's doses and copies taken dates from the
 * legacy dose rows by position. It then saves the doses, schedules notifications for untaken ones
 * and updates the alarm's remaining-dose count. The outer cursor and helper are closed in a
 * finally block, while each alarm's chain runs asynchronously on the io scheduler and is observed
 * on the main thread.
 */
package br.com.dorlato.mobypharma.core.utils.IonicMigrator

import android.app.Application
import android.database.Cursor
import android.util.Log

import br.com.dorlato.mobypharma.core.utils.DateUtil
import br.com.dorlato.mobypharma.data.model.AlarmModel
import br.com.dorlato.mobypharma.data.model.DoseModel
import br.com.dorlato.mobypharma.data.repository.AlarmRepository
import br.com.dorlato.mobypharma.data.repository.DoseRepository
import br.com.dorlato.mobypharma.view.App

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.Locale

object IonicMigrator {
    fun migrateFromIonic(application: Application, dbName: String)
    {
        migrateAlerts(application, dbName)
    }

    fun migrateAlerts(application: Application, dbName: String)
    {
        val database: IonicDatabaseHelper = IonicDatabaseHelper(application.applicationContext, dbName)
        // Joins each reminder to its lowest-id untaken dose (tomada = 0), or keeps it when
        // proximadose is null, and GROUP BY l.id leaves one row per reminder. The indexes 0 to 11
        // below follow this select list, so index 5 is the dose date d.data and l.proximadose at
        // index 6 is never read.
        val cursor: Cursor = database.openDatabase().rawQuery("SELECT l.nome, l.datainicio, l.intervalo, l.duracao, l.tipo, d.data, l.proximadose, l.id, l.dosagemIntervaloIrregular, l.hora1, l.hora2, l.hora3 FROM lembrete l left join dose d ON l.id = d.lembreteid WHERE d.id = (SELECT MIN(d1.id) FROM dose d1 WHERE d1.lembreteid = d.lembreteid AND d1.tomada = 0) OR l.proximadose IS NULL GROUP BY l.id", arrayOf<String>())

        try {
        while (cursor.moveToNext()) {
            val alarm: AlarmModel = AlarmModel()

            alarm.nome = cursor.getString(0)

            // Legacy interval codes are mapped: "1w" becomes "7d" and "1M" becomes "1m", and any
            // other code is copied unchanged.
            alarm.intervalo = when (val intervalo = cursor.getString(2)) {
                "1w" -> {
                    "7d"
                }
                "1M" -> {
                    "1m"
                }
                else -> {
                    cursor.getString(2)
                }
            }

            alarm.dataInicio = DateUtil.stringToCalendarLocale(cursor.getString(1), DateUtil.Format.DATE_FULL.string, Locale.ENGLISH).time
            // The last character is dropped and the rest parsed as an integer, so "30d" gives 30,
            // and a value without a numeric prefix throws NumberFormatException.
            alarm.duracao = cursor.getString(3).dropLast(1).toInt()
            // Shifts the legacy type to zero-based, so 1 becomes 0.
            alarm.tipo = cursor.getInt(4) - 1
            alarm.dosagemIntervaloIrregular = cursor.getInt(8) == 1

            // Empty strings become null, so each hour field is either null or non-empty.
            alarm.hora1 = if (cursor.getString(9).isNullOrEmpty()) null else cursor.getString(9)
            alarm.hora2 = if (cursor.getString(10).isNullOrEmpty()) null else cursor.getString(10)
            alarm.hora3 = if (cursor.getString(11).isNullOrEmpty()) null else cursor.getString(11)

            // The legacy reminder id is kept so its dose rows can be looked up after the new alarm
            // is saved.
            val fkId: Int = cursor.getInt(7);
            val proximaDose: String? = cursor.getString(5);

            if (!proximaDose.isNullOrEmpty()) {
                val calendar = DateUtil.stringToCalendarLocale(proximaDose, DateUtil.Format.DATE_FULL.string, Locale.ENGLISH)
                // Seconds and milliseconds are cleared so the next dose falls on a whole minute.
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0
                alarm.proximaDose = calendar.time
            } else {
                alarm.proximaDose = null
            }

            val alarmRepository: AlarmRepository = AlarmRepository(application, App.db.alarmDao())
            val doseRepository: DoseRepository = DoseRepository(application, App.db.doseDao())

            // Work runs on the io scheduler and callbacks on the main thread, so they may fire
            // after this loop and its finally block have finished.
            val observable = alarmRepository.saveAlarmDB(alarm)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())

            observable.subscribe(
                    { response ->
                        alarm.id = response

                        // Opens its own helper and cursor, because the outer ones are closed in
                        // the finally block independently of when this callback runs.
                        val database: IonicDatabaseHelper = IonicDatabaseHelper(application.applicationContext, dbName)
                        val cursor: Cursor = database.openDatabase().rawQuery("SELECT datatomada FROM dose WHERE lembreteid = ? ORDER BY id ASC", arrayOf(fkId.toString()))

                        // Generated dose i takes the datatomada of legacy row i (ordered by id).
                        // When the legacy rows run out, the loop stops and the remaining doses
                        // keep no taken date.
                        val doses: ArrayList<DoseModel> = alarm.generateDoses()

                        for((i, dose) in doses.withIndex())
                        {
                            if (!cursor.moveToPosition(i)) break
                            if(!cursor.getString(0).isNullOrEmpty()) { dose.dataTomada = DateUtil.stringToCalendarLocale(cursor.getString(0), DateUtil.Format.DATE_FULL.string, Locale.ENGLISH).time }
                        }

                        cursor.close()
                        database.closeDatabase()

                        // After the doses are saved, only doses without dataTomada get
                        // notifications, and the alarm's remaining-dose count is then updated by
                        // its new id.
                        val observable = doseRepository.saveDB(doses).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        observable.subscribe(
                                { data ->

                                    for (model: DoseModel in doses) {
                                        // Verifica se já tem dose tomada no sistema
                                        if (model.dataTomada == null) {
                                            // Adiciona as doses para lembrar
                                            model.addNotification(application.applicationContext, alarm)
                                        }
                                    }

                                    // Atualiza as doses restantes do alarme
                                    val observable = alarmRepository.updateDosesRestantes(alarm.id!!).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                                    observable.subscribe(
                                    { println("Doses restantes atualizadas com sucesso") },
                                    { response -> Log.d("updateNextDose", response.message.toString()) }
                            )

                                },
                                { response -> Log.d("addAllDoseDB", response.message.toString()) }
                        )
                    },
                    { response -> Log.d("addAlarmDB", response.message.toString()) }
            )
        }
        } finally {
        // Runs even when a parse throws inside the loop, and the exception still propagates to the
        // caller.
        cursor.close()
        database.closeDatabase()
        }
    }
}
