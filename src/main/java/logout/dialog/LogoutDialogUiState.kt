/*
 * Holds the four display texts of the logout confirmation dialog.
 */
package logout.dialog

data class LogoutDialogUiState(
  val title: CharSequence,
  val message: CharSequence,
  val yesButtonLabel: CharSequence,
  val noButtonLabel: CharSequence,
)
