/*
 * Prefills the alarm form for a new alarm. The start date and hour are now, the first and second
 * custom hours default to 08:00 and 20:00, and the third is left empty. Saving logs an analytics
 * event, validates the model, then either saves it or shows the validation message as an alert.
 */
package br.com.dorlato.mobypharma.view.activity

import android.os.Bundle

import androidx.lifecycle.Observer

import br.com.dorlato.mobypharma.core.utils.DateUtil
import br.com.dorlato.mobypharma.view.App

import java.util.Calendar

class AlarmInsertActivity : AlarmFieldsActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val calendar = Calendar.getInstance()
        setInitDateOnClickListener(calendar)
        inputInitDate.setText(DateUtil.formatDate(calendar, DateUtil.Format.DATE_BR.string))

        setHourOnClickListener(inputInitHour)
        inputInitHour.setText(DateUtil.formatDate(calendar, DateUtil.Format.HOUR.string))

        // The picker starts at 08:00 so it matches the text set below; seconds and date keep the
        // current values.
        val firstHourCalendar = Calendar.getInstance()
        firstHourCalendar.set(Calendar.HOUR_OF_DAY, 8)
        firstHourCalendar.set(Calendar.MINUTE, 0)

        setHourOnClickListener(inputFirstHour, firstHourCalendar)
        inputFirstHour.setText("08:00")

        val secondHourCalendar = Calendar.getInstance()
        secondHourCalendar.set(Calendar.HOUR_OF_DAY, 20)
        secondHourCalendar.set(Calendar.MINUTE, 0)

        setHourOnClickListener(inputSecondHour, secondHourCalendar)
        inputSecondHour.setText("20:00")

        // No calendar is given, so the third hour has no default.
        setHourOnClickListener(inputThirdHour)

        initInterval()
        initDuration()
        initOptionsType()

        // Each click registers a new observer on a fresh validation LiveData.
        btnSave.setOnClickListener {
            App.firebaseAnalytics.logEvent("alarm_create", null)
            val alarmModel = getModel()

            alarmViewModel.validateAlarm(alarmModel).observe(this, Observer { validateMessage ->
                if (validateMessage === null || validateMessage!!.isEmpty()) {
                    saveAlarm(alarmModel)
                } else {
                    alarmViewModel.alertMessage.setValue(validateMessage)
                }
            })
        }
    }
}
