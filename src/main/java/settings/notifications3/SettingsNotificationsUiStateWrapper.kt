/*
 * Groups the favorites, friends and per-sport item states; only the favorites entry defaults to
 * null when omitted.
 */
package settings.notifications3

import app.settings.ui.SettingsCommonItemUiState

internal data class SettingsNotificationsUiStateWrapper(
    val favoritesNotificationsUiState: SettingsCommonItemUiState? = null,
    val friendsNotificationsUiState: SettingsCommonItemUiState?,
    val sportUiStateList: List<SettingsCommonItemUiState>,
)
