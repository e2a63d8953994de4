package theming

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import dimens.Dimensions
import palette.Palette

/** The design system's composition locals: its colours and its sizes (the defaults until a screen provides its own). */
object ThemeLocals {
    @JvmField
    val colors: ProvidableCompositionLocal<Palette> = staticCompositionLocalOf { Palette() }

    @JvmField
    val dimensions: ProvidableCompositionLocal<Dimensions> = staticCompositionLocalOf { Dimensions() }
}
