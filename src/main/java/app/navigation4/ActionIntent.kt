package app.navigation4

/**
 * Screen state carrying the latest value and whether the screen shows its loading indicator.
 */
data class ActionIntent(val value: Any?, val isLoading: Boolean) : UiState
