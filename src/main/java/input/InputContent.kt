package input

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth

/** A text input's content: the text it holds. */
data class InputModel(val text: String)

/** The input field of [model]; each edit is sent to [onAction] as the new text. */
@Composable
fun InputContent(model: InputModel, onAction: (Any?) -> Unit) {
    BasicTextField(
        value = model.text,
        onValueChange = { onAction(it) },
        modifier = Modifier.fillMaxWidth(),
    )
}
