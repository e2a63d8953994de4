package app.navigation

import androidx.compose.runtime.staticCompositionLocalOf

/** The screen navigator compose screens navigate with; none until the hosting screen provides it. */
val LocalNavigator = staticCompositionLocalOf<ScreenNavigator?> { null }
