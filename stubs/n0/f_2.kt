// Stand-in for compose material's pull-refresh indicator as the app's hand-built composables call it (composer and default mask passed by hand); compose material is not served, so it draws the CircularProgressIndicator stand-in on a round surface that follows the pull.
package n0

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

object f_2 {

    /**
     * The indicator of [state]: hidden until pulled, spinning while [refreshing]; colours come as a
     * Color's packed bits, bit 3 of [defaults] leaving the background white and bit 4 the content
     * the theme's primary. [scale] is not read.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(
        refreshing: Boolean,
        state: k_2,
        modifier: Modifier?,
        backgroundColor: Long,
        contentColor: Long,
        scale: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val indicator: @Composable () -> Unit = {
            val background = if (defaults and 8 != 0) Color.White else Color(backgroundColor.toULong())
            val content = if (defaults and 16 != 0) MaterialTheme.colors.primary else Color(contentColor.toULong())
            Box(
                (modifier ?: Modifier)
                    .size(40.dp)
                    .graphicsLayer {
                        translationY = state.position - size.height
                        alpha = if (refreshing || state.position > 0f) 1f else 0f
                    }
                    .background(background, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(Modifier.padding(8.dp), color = content, strokeWidth = 2.5.dp)
            }
        }
        (indicator as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
