// Stand-in for androidx.compose.material's MaterialTheme, Colors and Shapes (compose material is not served).
package androidx.compose.material

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class Colors(
    val primary: Color,
    val primaryVariant: Color,
    val secondary: Color,
    val secondaryVariant: Color,
    val background: Color,
    val surface: Color,
    val error: Color,
    val onPrimary: Color,
    val onSecondary: Color,
    val onBackground: Color,
    val onSurface: Color,
    val onError: Color,
    val isLight: Boolean
)

/**
 * This takes no arguments and always gives the baseline palette, where compose material's
 * lightColors has a parameter, with this default, for each colour.
 */
fun lightColors(): Colors = Colors(
    Color(0xFF6200EE), Color(0xFF3700B3), Color(0xFF03DAC6), Color(0xFF018786), Color.White, Color.White,
    Color(0xFFB00020), Color.White, Color.Black, Color.Black, Color.Black, Color.White, true
)

class Shapes(
    val small: CornerBasedShape = RoundedCornerShape(4.dp),
    val medium: CornerBasedShape = RoundedCornerShape(4.dp),
    val large: CornerBasedShape = RoundedCornerShape(0.dp)
)

internal val LocalColors = staticCompositionLocalOf { lightColors() }
internal val LocalShapes = staticCompositionLocalOf { Shapes() }

/** The on-color that goes with a background color of the current theme; the current content color otherwise. */
@Composable
@ReadOnlyComposable
fun contentColorFor(backgroundColor: Color): Color {
    val colors = MaterialTheme.colors
    return when (backgroundColor) {
        colors.primary, colors.primaryVariant -> colors.onPrimary
        colors.secondary, colors.secondaryVariant -> colors.onSecondary
        colors.background -> colors.onBackground
        colors.surface -> colors.onSurface
        colors.error -> colors.onError
        else -> LocalContentColor.current
    }
}

@Composable
fun MaterialTheme(
    colors: Colors = MaterialTheme.colors,
    shapes: Shapes = MaterialTheme.shapes,
    content: @Composable () -> Unit
) {
    // No typography, indication or content alpha is provided here, where compose material's
    // MaterialTheme provides them and sets body1 as the text style.
    CompositionLocalProvider(
        LocalColors provides colors,
        LocalShapes provides shapes,
        LocalContentColor provides colors.onSurface
    ) {
        content()
    }
}

object MaterialTheme {
    val colors: Colors
        @Composable @ReadOnlyComposable get() = LocalColors.current

    val shapes: Shapes
        @Composable @ReadOnlyComposable get() = LocalShapes.current
}
