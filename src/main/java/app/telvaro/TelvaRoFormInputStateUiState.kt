/*
 * Pairs an input view state with its optional error message.
 */
package app.telvaro

import com.norrivia.common.view.input.BaseNorriviaTextInputView

data class TelvaRoFormInputStateUiState(
    val state: BaseNorriviaTextInputView.State,
    val errorMessage: CharSequence?,
)
