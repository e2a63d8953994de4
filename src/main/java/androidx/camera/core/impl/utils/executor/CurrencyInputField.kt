package androidx.camera.core.impl.utils.executor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.compose.components.InputCurrencyUiState
import inputfield.InputFieldUiState

/**
 * The amount field of a currency input: the input field with the title as its label, the amount
 * as its value and the note as its message; each edit goes to [onValueChange].
 */
@Composable
fun p(
    uiState: InputCurrencyUiState,
    onValueChange: (String) -> Unit,
    modifier: Modifier? = null,
) {
    p(
        InputFieldUiState(uiState.amount, uiState.title, uiState.note, true),
        onValueChange,
        modifier,
        currentComposer,
        0,
        if (modifier == null) 4 else 0,
    )
}
