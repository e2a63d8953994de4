package app.menu3

import app.settingsnotifications.SettingsNotificationsSocialFragmentUiState

/**
 * The social notification settings screen as its presenter drives it: it binds each new state,
 * its title ([SettingsNotificationsSocialFragmentUiState]) or its list of channel groups.
 */
interface PushState {
    fun bind(uiState: Any)
}
