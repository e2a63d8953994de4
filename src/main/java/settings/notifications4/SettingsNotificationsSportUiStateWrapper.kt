package settings.notifications4

import app.settings.ui.SettingsCommonItemUiState

/**
 * Represents list items of the sport bottom sheet, one row per channel.
 */
data class SettingsNotificationsSportUiStateWrapper(val items: List<SettingsCommonItemUiState>)
