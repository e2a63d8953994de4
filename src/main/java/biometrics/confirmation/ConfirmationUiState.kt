package biometrics.confirmation

import app.navigation4.UiState

/**
 * Render state of the biometric confirmation screen: the app bar or the content, each rendered on
 * its own.
 */
sealed class ConfirmationUiState : UiState
