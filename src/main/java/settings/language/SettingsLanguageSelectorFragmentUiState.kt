/*
 * Holds the toolbar title text for the language selector fragment's UI state.
 */
package settings.language

data class SettingsLanguageSelectorFragmentUiState(
    val toolbarTitle: CharSequence,
)
