package theme

import androidx.compose.runtime.staticCompositionLocalOf

/** The app's colours; the default set until a screen provides its own. */
val LocalAppColors = staticCompositionLocalOf { AppColors() }

/** The app's spacings and sizes; the default set until a screen provides its own. */
val LocalAppDimens = staticCompositionLocalOf { AppDimens() }
