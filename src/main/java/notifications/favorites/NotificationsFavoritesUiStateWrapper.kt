package notifications.favorites

import app.ui.listheader.ListHeaderUiState

/**
 * Represents whole UI state of the screen.
 *
 * @param disabledNotificationUiState info about that push notifications settings needs to be turned on to receive favorites notifications,
 * may be null
 */
data class NotificationsFavoritesUiStateWrapper(
    val disabledNotificationUiState: NotificationsFavoritesInfoItemUiState?,
    val items: Map<ListHeaderUiState, List<*>>
)
