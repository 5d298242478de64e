/*
 * Turns an alarm broadcast into a high-priority notification that opens SplashActivity. onReceive
 * copies these values into a Bundle: the title and description extras, a fixed "DoseActivity" view
 * name and the dose id. It wraps the Bundle in a PendingIntent keyed by the notification id, makes
 * sure the channel exists, then builds and posts the notification. The channel fields are filled
 * at the start of each onReceive and must be set before the builder uses them.
 */
package br.com.dorlato.mobypharma

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle

import androidx.core.app.NotificationCompat

import br.com.dorlato.mobypharma.core.utils.EnumNotificationUtil
import br.com.dorlato.mobypharma.view.activity.SplashActivity

class AlarmService : BroadcastReceiver(){

    private lateinit var channelId : String
    private lateinit var channelName : String

    override fun onReceive(context: Context, intent: Intent) {

        channelId = context.getString(R.string.alarm_notification_channel_id)
        channelName =context.getString(R.string.alarm_notification_channel_name)

        // set bundle
        val bundle = Bundle()
        bundle.putString(EnumNotificationUtil.Fields.TITLE.string, intent.getStringExtra(Fields.EXTRA_TITLE.string))
        bundle.putString(EnumNotificationUtil.Fields.BODY.string, intent.getStringExtra(Fields.EXTRA_DESCRIPTION.string))
        bundle.putString(EnumNotificationUtil.Fields.VIEW.string, "DoseActivity")
        // A missing long id falls back to 0L, so the extra then becomes the string "0"; the id is
        // read as a Long but stored as a String.
        bundle.putString(EnumNotificationUtil.Fields.EXTRA_ID.string, intent.getLongExtra(EnumNotificationUtil.Fields.EXTRA_ID.string, 0L).toString())

        // Without this extra every alarm uses id 100, so such alarms share one notification slot
        // and one pending intent.
        val notificationId = intent.getIntExtra(EnumNotificationUtil.Fields.NOTIFICATION_ID.string, 100)

        val notificationIntent = Intent().apply {
            setClassName(context.packageName, SplashActivity::class.java.name)
            // With both flags, a SplashActivity already on top is reused and the activities above
            // it are cleared, instead of a new copy being stacked.
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtras(bundle)
        }

        // Extras do not count in PendingIntent matching, so the notification id is the request
        // code and FLAG_CANCEL_CURRENT cancels only an earlier intent with the same id.
        val contentIntent = PendingIntent.getActivity(context, notificationId, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Creating a channel that already exists with the same values changes nothing, so
        // repeating this on each alarm keeps a single channel.
        val notificationChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
        notificationManager.createNotificationChannel(notificationChannel)

        val soundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val builder = NotificationCompat.Builder(context, channelId)
            .setContentTitle(bundle.getString(EnumNotificationUtil.Fields.TITLE.string))
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.img_logo)
            .setSound(soundUri)
            .setContentText(bundle.getString(EnumNotificationUtil.Fields.BODY.string))
            .setContentIntent(contentIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)

        bundle.getString(EnumNotificationUtil.Fields.BADGE.string)?.apply {
            builder.setNumber(this.toInt())
        }

        // Posting with an id that is already shown replaces that notification rather than adding a
        // second one.
        notificationManager.notify(notificationId, builder.build())
    }

    enum class Fields(val string: String) {
        EXTRA_TITLE("EXTRA_TITLE"),
        EXTRA_DESCRIPTION("EXTRA_DESCRIPTION")
    }
}
