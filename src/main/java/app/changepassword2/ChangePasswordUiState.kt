/*
 * Holds the texts a change-password screen shows: hints, labels, errors and success message.
 */
package app.changepassword2

data class ChangePasswordUiState(
  val title: CharSequence,
  val currentPasswordHint: CharSequence,
  val newPasswordHint: CharSequence,
  val submitButtonLabel: CharSequence,
  val inputEmptyErrorLabel: CharSequence,
  val passwordChangeSuccessfulMessage: CharSequence
)
