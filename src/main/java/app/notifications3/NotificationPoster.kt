/*
 * Posts push notifications through the system NotificationManager, which is fetched once when the
 * object is built. On Android 8.0 and later each show call first registers the channel under the
 * wrapper's channel name. It then posts the main notification, and after it the group summary if
 * the wrapper has one.
 */
package app.notifications3

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import app.notifications.model.NotificationsWrapper
import com.norrivia.notifications.push.model.NotificationPayload

class NotificationPoster(
    context: Context
) {
    val notificationManager: NotificationManager

    init {
        // The !! makes construction throw NullPointerException if the service cannot be obtained.
        notificationManager =
            context.getSystemService(NotificationManager::class.java)!!
    }

    fun show(
        notificationPayload: NotificationPayload,
        notificationsWrapper: NotificationsWrapper
    ) {
        val notificationManager = this.notificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "com.norrivia.games",
                notificationsWrapper.channelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.enableVibration(true)
            notificationManager.createNotificationChannel(channel)
        }

        // A payload with an id is told apart by its tag, so its notification id stays 0
        val notifyId = if (notificationPayload.id != null) 0 else System.currentTimeMillis().toInt()
        // The tag is the payload id as text, or "null" when there is none; tag and id together
        // pick the notification, so a repeated payload id replaces the earlier one.
        notificationManager.notify(
            notificationPayload.id.toString(),
            notifyId,
            notificationsWrapper.mainNotification
        )

        notificationsWrapper.summaryNotification?.let {
            // The summary is posted under the group id with id 0, so each new summary for a group
            // replaces the last one.
            notificationManager.notify(
                notificationsWrapper.groupId,
                0,
                it
            )
        }
    }

}
