package notificationspager

import com.norrivia.menu.notifications.pager.models.NotificationsPageType

/** The notifications pager's page types, in order, and whether notifications are disabled. */
data class NotificationsPagerInput(
    val pageTypes: List<NotificationsPageType>,
    val notificationsDisabled: Boolean,
)
