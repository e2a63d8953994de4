/*
 * Text for a dialog: title, description and two button labels.
 */
package app.moneytransfer

data class IxleToDialogUiState(
    val title: CharSequence,
    val description: CharSequence,
    val cancelButtonLabel: CharSequence,
    val submitButtonLabel: CharSequence
)
