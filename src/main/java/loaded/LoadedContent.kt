package loaded

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import contentstate.LoadedState

/** The loaded content: [text]; a tap sends the state to [onAction]. */
@Composable
fun LoadedContent(state: LoadedState, text: String, onAction: (Any?) -> Unit) {
    Text(text = text, modifier = Modifier.clickable { onAction(state) })
}
