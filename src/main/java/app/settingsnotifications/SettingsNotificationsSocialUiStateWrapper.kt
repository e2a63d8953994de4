/*
 * Wraps the list of common settings rows for the social notifications screen.
 */
package app.settingsnotifications

import app.settings.ui.SettingsCommonItemUiState

data class SettingsNotificationsSocialUiStateWrapper(
    val items: List<SettingsCommonItemUiState>
)
