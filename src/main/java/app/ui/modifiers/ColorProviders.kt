package app.ui.modifiers

import androidx.compose.ui.graphics.Color
import theme.AppColors

/**
 * The scaffold's default colour providers: the app's background colour behind the screen and its surface colour
 * behind the content (the Int and Boolean they are handed do not change the default).
 */
internal object ColorProviders {
    val background: (Int, Boolean) -> Color = { _, _ -> AppColors().background }

    val contentBackground: (Int, Boolean) -> Color = { _, _ -> AppColors().surfaceColor }
}
