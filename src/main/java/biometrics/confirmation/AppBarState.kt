/*
 * Confirmation screen state holding the title shown in the app bar.
 */
package biometrics.confirmation

data class AppBar(val appBarTitle: CharSequence) : ConfirmationUiState()
