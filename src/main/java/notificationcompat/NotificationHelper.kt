package notificationcompat

import android.app.NotificationManager
import android.content.Context

/** Access to the system notification [manager]. */
class NotificationHelper(context: Context) {
    val manager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
