package br.com.dorlato.mobypharma.view.activity

import android.os.Bundle

import androidx.lifecycle.Observer

import br.com.dorlato.mobypharma.core.utils.DateUtil
import br.com.dorlato.mobypharma.data.model.AlarmModel
import br.com.dorlato.mobypharma.data.model.DoseModel

import java.util.Calendar

class AlarmUpdateActivity : AlarmFieldsActivity() {

    companion object {
        const val EXTRA_ID = "EXTRA_ID"
    }

    private var initComplete: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Absent EXTRA_ID yields 0.
        val paramId = intent.getLongExtra(EXTRA_ID, 0)

        // The alarm's LiveData emits again whenever its row changes; the form is filled once.
        alarmViewModel.get(paramId).observe(this, Observer { alarm ->
            if (alarm is AlarmModel && !initComplete) {
                initComplete = true
                fillForm(alarm)
            }
        })
    }

    private fun fillForm(alarm: AlarmModel) {
        inputName.setText(alarm.nome)

        val start = DateUtil.dateToCalendar(alarm.dataInicio ?: DateUtil.dateNow())
        setInitDateOnClickListener(start)
        inputInitDate.setText(DateUtil.formatDate(start, DateUtil.Format.DATE_BR.string))
        setHourOnClickListener(inputInitHour, start.clone() as Calendar)
        inputInitHour.setText(DateUtil.formatDate(start, DateUtil.Format.HOUR.string))

        // The custom hours keep AlarmInsertActivity's defaults when the alarm has none.
        val firstHour = alarm.hora1 ?: "08:00"
        setHourOnClickListener(inputFirstHour, DateUtil.stringToCalendar(firstHour, DateUtil.Format.HOUR.string))
        inputFirstHour.setText(firstHour)
        val secondHour = alarm.hora2 ?: "20:00"
        setHourOnClickListener(inputSecondHour, DateUtil.stringToCalendar(secondHour, DateUtil.Format.HOUR.string))
        inputSecondHour.setText(secondHour)
        setHourOnClickListener(inputThirdHour, alarm.hora3?.let { DateUtil.stringToCalendar(it, DateUtil.Format.HOUR.string) })
        inputThirdHour.setText(alarm.hora3)

        initInterval(alarm.intervalo)
        // Durations are listed from 1 day, so a duration's position is one less.
        initDuration(alarm.duracao?.let { it - 1 } ?: 6)
        initOptionsType(alarm.tipo)

        btnSave.setOnClickListener {
            val alarmModel = getModel()
            alarmModel.id = alarm.id

            alarmViewModel.validateAlarm(alarmModel).observe(this, Observer { validateMessage ->
                if (validateMessage.isNullOrEmpty()) {
                    replaceDoses(alarmModel)
                } else {
                    alarmViewModel.alertMessage.value = validateMessage
                }
            })
        }
    }

    /**
     * Cancels the reminders of the alarm's doses and deletes them; saveAlarm then writes the alarm
     * under its own id and generates its doses again. The dose list emits again after the delete,
     * so only its first emission is used.
     */
    private fun replaceDoses(alarmModel: AlarmModel) {
        var started = false
        doseViewModel.getList(alarmModel.id).observe(this, Observer { list ->
            if (!started) {
                started = true
                list.filterIsInstance<DoseModel>().forEach { it.deleteNotification(applicationContext) }
                doseViewModel.deleteByAlarmID(alarmModel.id).observe(this, Observer {
                    saveAlarm(alarmModel)
                })
            }
        })
    }
}
