/*
 * Fetches the context's system notification service once, at construction, and holds it for
 * callers.
 */
package app.compat

import android.app.NotificationManager
import android.content.Context

/** The platform's notification manager of [context]. */
class NotificationManagerWrapper(context: Context) {
    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
