package canvas

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

/** A canvas as the hand-built composables call it with their composer. */
object CanvasComposables {
    /** A canvas taking [modifier]'s size, drawn by [onDraw]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun canvas(modifier: Modifier, onDraw: Function1<*, *>, composer: Composer, changed: Int) {
        val canvas: @Composable () -> Unit = { Canvas(modifier, onDraw as DrawScope.() -> Unit) }
        (canvas as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
