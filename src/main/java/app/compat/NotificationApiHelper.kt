package app.compat

import android.app.NotificationManager

/** Notification checks on the platform's notification manager. */
object NotificationApiHelper {

    /** Whether the user lets the app post notifications. */
    fun areNotificationsEnabled(notificationManager: NotificationManager): Boolean =
        notificationManager.areNotificationsEnabled()
}
