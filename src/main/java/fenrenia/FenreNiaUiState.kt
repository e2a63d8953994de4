package fenrenia

import app.navigation4.UiState

/**
 * Render states of the PIX waiting screen: the static texts and the countdown progress.
 */
sealed class FenreNiaUiState : UiState
