package biometrics.confirmation

/**
 * Render state of the biometric confirmation screen: the app bar or the content, each rendered on
 * its own.
 */
sealed class ConfirmationUiState
