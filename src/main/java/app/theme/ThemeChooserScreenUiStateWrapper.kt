/*
 * Theme chooser screen state: toolbar title plus light, dark and system item states.
 */
package app.theme

data class ThemeChooserScreenUiStateWrapper(
    val toolbarTitle: CharSequence,
    val lightThemeUiState: ThemeChooserItemUiState,
    val darkThemeUiState: ThemeChooserItemUiState,
    val systemThemeUiState: ThemeChooserItemUiState
)
