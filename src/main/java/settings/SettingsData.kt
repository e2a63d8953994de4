package settings

import com.norrivia.menu.notifications.pager.models.NotificationsPageType

/**
 * The notification settings' data: the notification pages they list, in order.
 */
data class SettingsData(val items: List<NotificationsPageType>)
