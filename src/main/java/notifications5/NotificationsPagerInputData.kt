/*
 * Carries the notification pages together with a flag for disabled notifications.
 */
package notifications5

internal data class NotificationsPagerInputData(
    val items: List<NotificationsPage>,
    val notificationsDisabled: Boolean,
)
