package notifications.favorites

/**
 * Represents info view to be shown when push notifications are disabled.
 * Holds info texts to be shown in the view
 *
 * @property infoText provide info about that push notifications settings needs to be turned on to receive favorites notifications
 * @property infoActionText provide action for user click
 */
data class NotificationsFavoritesInfoItemUiState(
    val infoText: CharSequence,
    val infoActionText: CharSequence
)
