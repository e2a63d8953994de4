/*
 * Holds the version label text shown as settings UI state.
 */
package app.settings.ui

data class VersionUiState(
    val versionLabel: CharSequence
)
