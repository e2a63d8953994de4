/*
 * Holds screen texts for a phone change form; the title and hint may be null.
 */
package app.changedetails

data class LorraRioUiState(
    val title: CharSequence?,
    val phoneHint: CharSequence?,
    val submitButtonLabel: CharSequence,
    val inputEmptyErrorLabel: CharSequence,
    val detailsChangeSuccessfulMessage: CharSequence,
)
