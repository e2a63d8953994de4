// Stand-in for androidx.compose.material's Surface and Card (compose material is not served), built on foundation.
package androidx.compose.material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(color),
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    content: @Composable () -> Unit
) {
    val bordered = if (border != null) Modifier.border(border, shape) else Modifier
    // Touches are not consumed and no elevation overlay is added in a dark theme, unlike compose
    // material's Surface, which does both.
    Box(
        modifier = modifier
            .shadow(elevation, shape, clip = false)
            .then(bordered)
            .background(color, shape)
            .clip(shape),
        propagateMinConstraints = true
    ) {
        CompositionLocalProvider(LocalContentColor provides contentColor, LocalContentAlpha provides contentColor.alpha) {
            content()
        }
    }
}

/**
 * The default shape is a fixed 4 dp rounding, not the theme's medium shape that compose material's
 * Card takes.
 */
@Composable
fun Card(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(4.dp),
    backgroundColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(backgroundColor),
    border: BorderStroke? = null,
    elevation: Dp = 1.dp,
    content: @Composable () -> Unit
) {
    Surface(modifier, shape, backgroundColor, contentColor, border, elevation, content)
}
