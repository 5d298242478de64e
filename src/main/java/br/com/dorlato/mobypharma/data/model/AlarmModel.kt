/*
 * A Room entity for the "alarm" table that describes a medication schedule and expands it into
 * DoseModel entries. generateDoses moves a cursor forward from dataInicio until dataInicio plus
 * duracao days. For twice- or three-times-daily intervals it steps one day at a time and adds a
 * dose at each hora1..hora3 time. For any other interval it adds one dose at each step.
 */
package br.com.dorlato.mobypharma.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import br.com.dorlato.mobypharma.core.utils.DateUtil
import br.com.dorlato.mobypharma.core.utils.EnumAlarmUtil.IntervalHours
import br.com.dorlato.mobypharma.core.utils.EnumAlarmUtil.IntervalId

import java.util.Calendar
import java.util.Date

@Entity(tableName = "alarm")
class AlarmModel(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var nome: String? = null,
    var dataInicio: Date? = DateUtil.dateNow(),
    var intervalo: String? = null,
    var duracao: Int? = null,
    var tipo: Int? = 0,
    var proximaDose: Date? = null,
    var dosesRestantes: Int? = null,
    var dosagemIntervaloIrregular: Boolean = false,
    var hora1: String? = null,
    var hora2: String? = null,
    var hora3: String? = null
) : IModel {

    fun generateDoses(): ArrayList<DoseModel> {
        val arDoses = ArrayList<DoseModel>()

        // A null start date falls back to now, and seconds are cleared so dose times land on whole
        // minutes.
        val diaAtual = DateUtil.dateToCalendar(dataInicio ?: DateUtil.dateNow())
        diaAtual.set(Calendar.SECOND, 0)


        val dataCal = DateUtil.dateToCalendar(dataInicio ?: DateUtil.dateNow())
        // The end bound is the start plus duracao days, or one day when duracao is null.
        dataCal.add(Calendar.DAY_OF_MONTH, if (duracao != null) duracao!! else 1)
        dataCal.set(Calendar.SECOND, 0)

        var intervaloHoras: Int

        val frequencia: String = intervalo ?: IntervalId._1x.intervalId

        // The enum constant is found by name with a leading underscore; an interval id with no
        // matching constant makes valueOf throw IllegalArgumentException.
        intervaloHoras = IntervalHours.valueOf("_$frequencia").intervalHours
        if (intervalo == IntervalId._2x.intervalId || intervalo == IntervalId._3x.intervalId) {
            intervaloHoras = 24

        }
        // Because this is a do-while, at least one step is emitted even when duracao is zero. For
        // example, if intervalHours is 8, with a 08:00 start and duracao 1, doses fall at 08:00,
        // 16:00 and 00:00; the next cursor, 08:00, is not before the end, so the loop stops.
        do {
            if (intervalo == IntervalId._2x.intervalId || intervalo == IntervalId._3x.intervalId) {
                //INTERVALO 2X OU 3X AO DIA
                val ordinalStr: Int = if (intervalo == IntervalId._2x.intervalId) 2 else 3

                for (i in 1..ordinalStr) {
                    // Only the date is copied from the cursor, so when the matching hora field is
                    // null or empty, the dose keeps the current wall-clock hour and minute.
                    val hora = Calendar.getInstance()
                    hora.set(Calendar.DAY_OF_MONTH, diaAtual.get(Calendar.DAY_OF_MONTH))
                    hora.set(Calendar.MONTH, diaAtual.get(Calendar.MONTH))
                    hora.set(Calendar.YEAR, diaAtual.get(Calendar.YEAR))

                    var horaRequirida: String? = null
                    when (i) {
                        1 -> horaRequirida = hora1
                        2 -> horaRequirida = hora2
                        3 -> horaRequirida = hora3
                    }

                    if (horaRequirida != null && horaRequirida.isNotEmpty()) {
                        // Expects an "HH:mm" layout: "08:30" gives hour 8 from characters 0–1 and
                        // minute 30 from characters 3–4.
                        hora.set(Calendar.HOUR_OF_DAY, (horaRequirida!!.substring(0, 2)).toInt())
                        hora.set(Calendar.MINUTE, (horaRequirida!!.substring(3, 5)).toInt())
                    }
                    hora.set(Calendar.SECOND, 0)

                    val doseModel = DoseModel()
                    doseModel.alarmID = id

                    doseModel.data = hora.time

                    arDoses.add(doseModel)
                }
            } else {
                val doseModel = DoseModel()
                doseModel.alarmID = id
                doseModel.data = diaAtual.time

                arDoses.add(doseModel)
            }

            diaAtual.add(Calendar.HOUR_OF_DAY, intervaloHoras)
        } while (diaAtual.time < dataCal.time)

        // Current milliseconds are narrowed to Int, keeping only the low 32 bits, so the value may
        // be negative; each dose then takes the next consecutive value.
        var uniqueID = Calendar.getInstance().timeInMillis.toInt()

        // map is used only for its side effect of assigning notification ids in list order.
        arDoses.map {
            it.notificationID = uniqueID++
        }


        return arDoses
    }



}
