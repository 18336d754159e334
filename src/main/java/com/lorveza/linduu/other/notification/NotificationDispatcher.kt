/*
 * Posts a system notification for one NotificationModel as soon as an instance is constructed, so
 * building a dispatcher is the whole action. Builder supplies the model, and init turns the
 * model's type into a title. Init also packs the model as JSON into a PendingIntent for
 * MainActivity and builds the notification on channel "app.linduuus". It then passes the
 * notification to notifyPushMessage, which registers that channel on Android O and later before
 * posting.
 */
package com.lorveza.linduu.other.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.entities.user.NotificationModel
import com.lorveza.linduu.presentation.main.MainActivity
import com.google.gson.Gson
import java.util.Random
import java.util.UUID

class NotificationDispatcher private constructor(context: Context, private val notificationModel: NotificationModel) {

    /**
     * The default id comes from a random UUID hash, so each call posts a new notification instead
     * of replacing an earlier one.
     */
    private fun notifyPushMessage(
        notificationManager: NotificationManager,
        notification: Notification,
        notificationId: Int = UUID.randomUUID().hashCode()
    ) {

        // Channels exist only from API 26. On those versions registration runs on every post, and
        // re-creating an existing channel id adds no second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            registerNotificationChannel(notificationManager)
        }

        notificationManager.notify(notificationId, notification)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun registerNotificationChannel(notificationManager: NotificationManager) {

        val channel = NotificationChannel(
            "app.linduuus",
            "Linduu notification",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = "Linduu description"
        }

        notificationManager.createNotificationChannel(channel)
    }

    class Builder(private val context: Context) {

        /**
         * Must be set through notificationModel before create is called, or reading this lateinit
         * property throws.
         */
        private lateinit var notificationModel: NotificationModel

        fun notificationModel(notificationModel: NotificationModel) = apply { this.notificationModel = notificationModel }
        fun create() = NotificationDispatcher(context, notificationModel)
    }

    init {
        val notificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("NODE_NOTIFICATION_MODEL", Gson().toJson(notificationModel))
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // A random request code keeps this PendingIntent from matching an earlier one, so its JSON
        // extra is not shared with other notifications. FLAG_ONE_SHOT lets the intent fire only
        // once.
        val pendingIntent = PendingIntent.getActivity(
            context, Random().nextInt(), intent, PendingIntent.FLAG_ONE_SHOT
        )

        // Only the five listed types get a localized title filled with the sender's user name;
        // "none" and any other type leave the title null.
        val title = when (notificationModel.type) {
            "poke" -> context.getString(R.string.poke_notification_body_template, notificationModel.userName)
            "message" -> context.getString(R.string.message_notification_body_template, notificationModel.userName)
            "visit" -> context.getString(R.string.visit_notification_body_template, notificationModel.userName)
            "gift" -> context.getString(R.string.gift_notification_body_template, notificationModel.userName)
            "friendship" -> context.getString(R.string.friend_request_notification_body_template, notificationModel.userName)
            "none" -> null
            else -> null
        }
        val text: String? = null

        val builder = NotificationCompat.Builder(context, "app.linduuus").apply {
            setSmallIcon(R.drawable.ic_notification)
            setContentTitle(title)
            setContentText(text)
            setAutoCancel(true)
            setLargeIcon(null)
            setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            setContentIntent(pendingIntent)
            setVibrate(LongArray(0))
            setDefaults(Notification.DEFAULT_ALL)
            priority = NotificationCompat.PRIORITY_MAX
        }
        val notification = builder.build()

        notifyPushMessage(notificationManager, notification)
    }
}
