/*
 * Pairs a notifications page type with its title text.
 */
package notifications5

import com.norrivia.menu.notifications.pager.models.NotificationsPageType

internal data class NotificationsPage(
    val type: NotificationsPageType,
    val title: CharSequence,
)
