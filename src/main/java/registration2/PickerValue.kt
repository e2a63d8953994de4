package registration2

import com.norrivia.common.view.input.BaseNorriviaTextInputView

/**
 * What an input or picker shows for its current value: the validation state, the text and, for
 * two-line pickers, the second line.
 */
data class PickerValue(
    val state: BaseNorriviaTextInputView.State?,
    val text: CharSequence?,
    val secondText: CharSequence? = null,
)
