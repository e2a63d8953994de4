package app.ui.state

import app.ui.components.ButtonUiModel

/**
 * A full-screen state block (empty, error): icon, title, description and up to two buttons.
 */
data class StateBlockUiState(
    val iconRes: Int?,
    val title: String?,
    val description: String?,
    val primaryButton: ButtonUiModel?,
    val secondaryButton: ButtonUiModel?,
)
