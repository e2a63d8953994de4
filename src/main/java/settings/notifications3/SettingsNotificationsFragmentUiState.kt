package settings.notifications3

/**
 * disabledSnackbarUiState may be null, leaving no disabled state to render.
 */
internal data class SettingsNotificationsFragmentUiState(
    val toolbarTitle: CharSequence,
    val disabledSnackbarUiState: SettingsNotificationsDisabledUiState?,
)
