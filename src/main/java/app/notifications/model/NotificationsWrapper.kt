/*
 * Bundles a built main notification, an optional group summary, its group id and channel details.
 */
package app.notifications.model

import android.app.Notification

data class NotificationsWrapper(
    val channelId: String = "com.norrivia.games",
    val channelName: String,
    val mainNotification: Notification,
    val summaryNotification: Notification?,
    val groupId: String
)
