package typography

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The composition local of the design system's text styles (the defaults until a screen provides its own). */
object TypographyLocals {
    @JvmField
    val local: ProvidableCompositionLocal<Typography> = staticCompositionLocalOf { Typography() }
}
