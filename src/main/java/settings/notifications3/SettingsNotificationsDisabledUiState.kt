/*
 * Carries the message text and button label for the disabled notifications state.
 */
package settings.notifications3

data class SettingsNotificationsDisabledUiState(
    val message: CharSequence,
    val buttonLabel: CharSequence,
)
