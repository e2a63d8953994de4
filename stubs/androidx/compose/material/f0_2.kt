// Stand-in for compose material's painter Icon as the app's hand-built composables call it (composer and default mask passed by hand); compose material is not served, so it hands on to the Icon stand-in beside it.
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

object f0_2 {

    /**
     * [painter] drawn as an icon tinted [tint] (a Color's packed bits); bit 2 of [defaults] leaves
     * [modifier] at its default, bit 3 the tint at the content colour.
     */
    @JvmStatic
    fun a(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier?,
        tint: Long,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val content: @Composable () -> Unit = {
            val iconModifier = if (defaults and 4 != 0) Modifier else modifier ?: Modifier
            if (defaults and 8 != 0) {
                Icon(painter, contentDescription, iconModifier)
            } else {
                Icon(painter, contentDescription, iconModifier, Color(tint.toULong()))
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** The same icon as [a], under the second name the composables call it by. */
    @JvmStatic
    fun b(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier?,
        tint: Long,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = a(painter, contentDescription, modifier, tint, composer, changed, defaults)
}
