package app.banner.compose

import androidx.compose.runtime.staticCompositionLocalOf
import com.norrivia.core.navigator.ComposeNavigator

/** The navigator of the screen a composable is shown in; the hosting screen provides it. */
val LocalNavigator = staticCompositionLocalOf<ComposeNavigator> { error("No navigator provided") }
