/*
 * Confirmation screen state holding the message text and the close button label.
 */
package biometrics.confirmation

data class Content(
    val message: CharSequence,
    val closeAction: CharSequence
) : ConfirmationUiState()
