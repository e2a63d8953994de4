package app.settingsnotifications

/**
 * Wraps the item list so the screen receives it as one value.
 */
data class SettingsNotificationsSocialUiStateWrapper(
    val items: List<BaseUiState>
)
