package pushnet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

/** Painters of the app's drawables, as the hand-built composables ask for them with their composer. */
object ResourcePainters {
    /** The painter of drawable [id]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun painterResource(id: Int, composer: Composer): Painter {
        val painter: @Composable () -> Painter = { androidx.compose.ui.res.painterResource(id) }
        return (painter as (Composer, Int) -> Painter).invoke(composer, 0)
    }
}
