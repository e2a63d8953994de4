package error

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

/** An error message in [color]; a tap on it retries through [onClick]. */
@Composable
fun ErrorView(message: String?, color: Color, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Text(
        text = message.orEmpty(),
        modifier = modifier.clickable(onClick = onClick),
        color = color,
        textAlign = TextAlign.Center,
    )
}
