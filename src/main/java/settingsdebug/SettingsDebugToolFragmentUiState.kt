/*
 * Holds a title string that defaults to "Debug tools" when none is given.
 */
package settingsdebug

data class SettingsDebugToolFragmentUiState(
    val title: String = "Debug tools"
)
