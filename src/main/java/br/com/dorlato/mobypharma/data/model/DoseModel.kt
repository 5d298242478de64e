/*
 * Keeps one dose as a row of the Room table dose and schedules or cancels an exact wake-up alarm
 * for it. Both methods build an Intent for AlarmService with the default category and wrap it in a
 * broadcast PendingIntent whose request code is notificationID, so the same ID on add and on
 * delete reaches the same alarm. notificationID must be set before either method is called, or the
 * !! throws.
 */
package br.com.dorlato.mobypharma.data.model

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import br.com.dorlato.mobypharma.AlarmService
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.DateUtil
import br.com.dorlato.mobypharma.core.utils.EnumNotificationUtil
import java.util.Calendar
import java.util.Date

/**
 * numeroDose is marked Ignore, so Room neither stores nor loads it and it exists only in memory.
 */
@Entity(tableName = "dose")
class DoseModel(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var alarmID: Long = 0,
    var data: Date = DateUtil.dateNow(),
    var dataTomada: Date? = null,
    var notificationID: Int? = null,
    @Ignore
    var numeroDose: Int = 0
) : IModel {

    /**
     * Matching uses the request code and the intent's target and category, not its extras, so this
     * finds the alarm that addNotification set.
     */
    fun deleteNotification(context: Context) {
        val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmService::class.java)
        intent.addCategory(Intent.CATEGORY_DEFAULT)

        val pendingIntent = PendingIntent.getBroadcast(
                context,
                notificationID!!,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        pendingIntent.cancel()
        alarmMgr.cancel(pendingIntent)
    }

    /**
     * With addOld false, a dose whose time has already passed is skipped without error.
     */
    fun addNotification(context: Context, alarmModel: AlarmModel, addOld: Boolean = false) {
        val dateTimeNow: Calendar = Calendar.getInstance()
        // Zeroing the seconds lets a dose in the current minute still pass. For example, 10:15:40
        // becomes 10:15:00 plus milliseconds, so a dose at 10:15:30 is scheduled.
        dateTimeNow.set(Calendar.SECOND, 0)

        if (addOld || this.data >= dateTimeNow.time) {
            val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, AlarmService::class.java)
            intent.addCategory(Intent.CATEGORY_DEFAULT)


            /**
             * Title notification
             */
            val title = context.getString(R.string.label_dose_title_default_notification)
            /**
             * Description notification
             */
            val description = "${alarmModel.nome} - ${DateUtil.formatDate(data, context.getString(R.string.format_dose_date_full))}"

            intent.putExtra(AlarmService.Fields.EXTRA_TITLE.string, title)
            intent.putExtra(AlarmService.Fields.EXTRA_DESCRIPTION.string, description)
            intent.putExtra(EnumNotificationUtil.Fields.EXTRA_ID.getString(), alarmModel.id)
            intent.putExtra(EnumNotificationUtil.Fields.NOTIFICATION_ID.getString(), notificationID!!)

            try {
                // FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent, so
                // rescheduling with the same notificationID updates the title and description.
                val pendingIntent = PendingIntent.getBroadcast(
                        context,
                        notificationID!!,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                alarmMgr.setExact(
                        AlarmManager.RTC_WAKEUP,
                        data.time,
                        pendingIntent
                )
            } catch (e: Exception) {
                // On failure no alarm is set; the error is printed and passed on to the caller.
                println("Error Add Notification: ${e.message}")
                throw e
            }
        }
    }

}
