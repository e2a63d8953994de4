package Hu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.components.GameSkeletonCell

/** The game tile loading placeholder as the hand-built composables call it (composer and default mask by hand). */
object e_2 {

    /** One tile placeholder [height] dp high with the tile's width-to-height [ratio]. */
    @JvmStatic
    fun c(height: Float, ratio: Float, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = { GameSkeletonCell(height, ratio) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
