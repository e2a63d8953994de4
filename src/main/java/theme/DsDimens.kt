package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The design system's size tokens for its compose components, read through [LocalDsDimens]. */
class DsDimens(
    val iconSizeSmall: Dp = 16.dp,
    val iconSizeMedium: Dp = 20.dp,
    val iconSizeLarge: Dp = 24.dp,
)

/** The design system's sizes; the default set until a screen provides its own. */
val LocalDsDimens = staticCompositionLocalOf { DsDimens() }
