/*
 * Wraps a single ButtonUiState so the submit button has its own type.
 */
package app.brivomex

import app.ui.ButtonUiState

internal data class WelmeRixSubmitButtonUiState(
    val buttonUiState: ButtonUiState
)
