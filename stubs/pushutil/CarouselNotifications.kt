// Stand-in for the XtremePush SDK's carousel notifications (no registry serves it): keeps each
// message's page and shows the message as a plain notification.
package pushutil

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import ie.imobile.extremepush.api.model.Message

object CarouselNotifications {
    @JvmStatic
    val positions = HashMap<String, Int>()

    @JvmStatic
    fun update(message: Message) {
        val position = positions[message.id] ?: 0
        if (position < 0) positions[message.id] = 0
    }

    @JvmStatic
    fun show(context: Context, message: Message, channelId: String?, silent: Boolean) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = NotificationCompat.Builder(context, channelId ?: "default")
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(message.title)
            .setContentText(message.text)
            .setSilent(silent)
            .build()
        manager.notify(message.id?.toIntOrNull() ?: 0, notification)
    }
}
