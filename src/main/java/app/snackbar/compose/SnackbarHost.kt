/*
 * Draws the handler's current snackbar as a dark row of white text. Because current is Compose
 * state, the row appears and disappears as the handler sets and clears it.
 */
package app.snackbar.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.snackbar.SnackbarActionHandler

/**
 * Shows the handler's current snackbar: title and text, and its action label when it has one.
 */
@Composable
fun SnackbarHost(state: SnackbarActionHandler) {
    val data = state.current ?: return
    val style = TextStyle(color = Color.White)
    Row(Modifier.background(Color(0xFF323232)).padding(16.dp)) {
        // A null title or text is dropped, so when only one is present no blank line is shown.
        BasicText(listOfNotNull(data.title, data.text).joinToString("\n"), style = style)
        data.actionLabel?.let { label ->
            BasicText(label, Modifier.padding(start = 16.dp).clickable { state.performAction() }, style = style)
        }
    }
}
