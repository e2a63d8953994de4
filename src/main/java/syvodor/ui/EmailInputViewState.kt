package syvodor.ui

import com.norrivia.common.view.input.BaseNorriviaTextInputView.State

/**
 * How the e-mail input is drawn: its label, whether it takes input, its error state and whether it
 * is shown at all (only on the reopening step).
 */
data class EmailInputViewState(
    val label: CharSequence,
    val isEnabled: Boolean,
    val state: State,
    val isVisible: Boolean,
)
