package settings.notifications4

/**
 * Represents ui state of sport bottom sheet fragment.
 *
 * @property title                      sport fragment title.
 */
data class SettingsNotificationsSportFragmentUiState(val title: CharSequence)
