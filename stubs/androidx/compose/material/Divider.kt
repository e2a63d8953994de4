// Stand-in for androidx.compose.material's Divider (compose material is not served), built on foundation.
package androidx.compose.material

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Divider(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
    thickness: Dp = 1.dp,
    startIndent: Dp = 0.dp
) {
    val indent = if (startIndent.value != 0f) Modifier.padding(start = startIndent) else Modifier
    // Dp.Hairline reaches height unchanged here, while compose material turns it into one pixel by
    // the current density.
    Box(
        modifier
            .then(indent)
            .fillMaxWidth()
            .height(thickness)
            .background(color = color)
    )
}
