/*
 * Pairs the toolbar title with optional disabled-state content, where null means there is none.
 */
package settings.notifications3

data class SettingsNotificationsFragmentUiState(
    val toolbarTitle: CharSequence,
    val disabledSnackbarUiState: SettingsNotificationsDisabledUiState?,
)
