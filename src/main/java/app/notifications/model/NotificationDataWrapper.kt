/*
 * Groups what notification handling needs into one immutable value: the user, token data, default
 * channels, saved settings and the notification items.
 */
package app.notifications.model

import com.norrivia.notifications.model.NotificationSettings
import com.norrivia.notifications.model.NotificationTokenData
import app.notifications.user.NotificationUserData

data class NotificationDataWrapper(
    val user: NotificationUserData,
    val tokenData: NotificationTokenData,
    val defaults: NotificationDefaults,
    val notificationSettings: NotificationSettings,
    val notificationItems: List<Any>
)
