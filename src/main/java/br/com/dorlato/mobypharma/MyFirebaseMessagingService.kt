/*
 * Receives Firebase push messages and shows each one as a notification that opens SplashActivity,
 * with the message fields as extras. onCreate resolves the channel id and name. onMessageReceived
 * merges the notification and data payloads into one Bundle, picks a target screen from TipoPush,
 * then builds the notification. Messages with an image are posted only after Picasso loads, or
 * fails to load, the image on the main thread, while others are posted at once; both paths end in
 * notify, which uses one fixed id. The companion's pendingTargets holds image callbacks between
 * the load request and its result.
 */
package br.com.dorlato.mobypharma

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.core.app.NotificationCompat

import br.com.dorlato.mobypharma.core.utils.EnumNotificationUtil
import br.com.dorlato.mobypharma.core.utils.StringUtil
import br.com.dorlato.mobypharma.view.activity.SplashActivity

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class MyFirebaseMessagingService : FirebaseMessagingService() {

    private lateinit var CHANNEL_ID: String
    private lateinit var CHANNEL_NAME: String
    private lateinit var stringUtil : StringUtil

    override fun onCreate() {
        super.onCreate()
        // The channel fields are set here, before any message arrives, because onMessageReceived
        // reads them without a check.
        stringUtil = StringUtil(application)
        CHANNEL_ID = stringUtil.getString(R.string.default_notification_channel_id)
        CHANNEL_NAME =stringUtil.getString(R.string.default_notification_channel_name)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        var bundle = Bundle()
        remoteMessage?.notification?.let {
            //descrição
            bundle.putString(EnumNotificationUtil.Fields.BODY.string, it.body)
            //titulo
            bundle.putString(EnumNotificationUtil.Fields.TITLE.string, it.title)
        }

        // Data entries are copied after the notification title and body, so a data key equal to
        // one of those keys overwrites them. Afterwards only TipoPush "1" and "2" add routing; any
        // other value leaves VIEW and EXTRA_ID as the payload set them.
        if ( remoteMessage.data.isNotEmpty() ) {
            remoteMessage.data.forEach {
                bundle.putString(it.key, it.value)
            }
            //DEFINE ONDE DEVE IR
            when (bundle.getString(TIPO_PUSH)) {
                "2" -> {
                    bundle.putString(EnumNotificationUtil.Fields.VIEW.string, "Main")
                    bundle.putString(EnumNotificationUtil.Fields.EXTRA_ID.string, "2")
                }
                "1" -> {
                    bundle.putString(EnumNotificationUtil.Fields.VIEW.string, "OrderDetail")
                    // For an order push the id comes from PedidoId and the body is replaced by the
                    // message entry, which becomes null when message is absent.
                    bundle.putString("EXTRA_ID", bundle.getString("PedidoId"))
                    bundle.putString(EnumNotificationUtil.Fields.BODY.string, bundle.getString("message"))
                }
            }
        }

        val nmIntent = Intent().apply {
            setClassName(applicationContext.packageName, SplashActivity::class.java.name)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtras(bundle)
        }

        // Every push shares one slot at request code 0, and the newest notification cancels the
        // older pending intent.
        val contentIntent =
            PendingIntent.getActivity(
                applicationContext, 0,
                nmIntent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        var nm = applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build()

        val channel = NotificationChannel(
            CHANNEL_ID,
            CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH
        )

        nm.createNotificationChannel(channel)

        var soundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        var builder = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setContentTitle(bundle.getString(EnumNotificationUtil.Fields.TITLE.string))
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.img_logo)
            .setSound(soundUri)
            .setContentText(bundle.getString(EnumNotificationUtil.Fields.BODY.string))
            .setContentIntent(contentIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)

        bundle.getString(EnumNotificationUtil.Fields.BADGE.string)?.apply {
            // A badge value that is not a whole number makes toInt throw NumberFormatException,
            // and then no notification is posted.
            builder.setNumber(this.toInt())
        }

        //TENTAR VERIFICAR SE IMAGE COME VAZIO OU NULL
        if (bundle.getString(EnumNotificationUtil.Fields.IMAGE.string) != null) {

            // Both callbacks first remove the target from pendingTargets so it can be released,
            // then post the notification; a successful load adds the picture, and a failed one
            // posts the plain text.
            val target = object : Target {

                override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                    pendingTargets.remove(this)
                    val bigPictureStyle = androidx.core.app.NotificationCompat.BigPictureStyle()
                    bigPictureStyle.setSummaryText(bundle.getString(EnumNotificationUtil.Fields.BODY.string))
                    bigPictureStyle.bigPicture(bitmap)
                    // The builder captured from onMessageReceived gains the big picture style
                    // here, after that method has already returned.
                    builder.setStyle(bigPictureStyle)
                    notify(nm, builder)
                }

                override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                    pendingTargets.remove(this)
                    builder.setContentText(bundle.getString(EnumNotificationUtil.Fields.BODY.string))
                    notify(nm, builder)
                }

                override fun onPrepareLoad(placeHolderDrawable: Drawable) {}
            }

            // Picasso's into must be called on the main thread, and this callback may run on
            // another, so the request is posted to the main looper. Adding to pendingTargets there
            // keeps every access to the set on that thread.
            Handler(Looper.getMainLooper()).post {
                pendingTargets.add(target)

                Picasso.get()
                    .load(bundle.getString(EnumNotificationUtil.Fields.IMAGE.string))
                    .placeholder(R.drawable.img_logo)
                    .into(target);
            }
        } else {
            builder.setContentText(bundle.getString(EnumNotificationUtil.Fields.BODY.string))

            notify(nm, builder)
        }
    }

    internal fun notify(nm: NotificationManager, builder: NotificationCompat.Builder) {

        // Every push uses id 101, so a new push replaces whatever push notification is still
        // shown.
        val notification_id = 101

        nm.notify(notification_id, builder.build())
    }

    override fun onNewToken(token: String) {
    }

    companion object {
        val TIPO_PUSH = "TipoPush"

        /**
         * Keeps image targets reachable until their load completes; touched only on the main thread.
         */
        private val pendingTargets = HashSet<Target>()
    }
}
