package app.menu.settings.model

import app.settings.ui.VersionUiState

/**
 * The settings screen: its sections of rows, then the version row.
 */
data class SettingsUiState(
    val items: List<List<Any>>,
    val version: VersionUiState,
)
