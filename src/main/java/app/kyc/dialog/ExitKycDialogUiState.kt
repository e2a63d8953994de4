/*
 * Holds the four texts the exit-KYC dialog shows: its title, message and two button labels.
 */
package app.kyc.dialog

data class ExitKycDialogUiState(
    val title: CharSequence,
    val message: CharSequence,
    val positiveButton: CharSequence,
    val negativeButton: CharSequence,
)
