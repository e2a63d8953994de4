package typography

import androidx.compose.runtime.staticCompositionLocalOf

/** The app's text styles; the default set until a screen provides its own. */
val LocalAppTypography = staticCompositionLocalOf { AppTypography() }
