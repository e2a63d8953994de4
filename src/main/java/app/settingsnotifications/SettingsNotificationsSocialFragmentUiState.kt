/*
 * Screen state for the social notification settings, holding only its title.
 */
package app.settingsnotifications

data class SettingsNotificationsSocialFragmentUiState(
    val title: CharSequence
)
