/*
 * Pairs an input view State with an optional error message to show.
 */
package app.changepassword2

import com.norrivia.common.view.input.BaseNorriviaTextInputView.State

data class ChangePasswordStateUiState(
  val state: State,
  val errorMessage: CharSequence?
)
