/*
 * Pairs a picker's input view state with its two displayed values.
 */
package app.telvaro

import com.norrivia.common.view.input.BaseNorriviaTextInputView

data class TelvaRoFormPickerStateUiState(
    val state: BaseNorriviaTextInputView.State,
    val value: CharSequence,
    val secondValue: CharSequence,
)
