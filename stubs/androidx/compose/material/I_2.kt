// Stand-in for compose material's Button, Surface, tab indicator and disabled content alpha as the app's hand-built composables call them (composer and default mask passed by hand); compose material is not served, so the button is the Surface stand-in beside it around a clickable row.
package androidx.compose.material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object I_2 {

    /** The alpha of disabled content on a light surface. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun q(composer: Composer): Float = 0.38f

    /**
     * A button: [content] (a composable lambda taking the row scope) in a centred row padded by
     * [contentPadding], on a [shape]d surface in [colors] (enabled or disabled) with [border];
     * clicks reach [onClick] while [enabled]. [elevation] and [defaults] are not read: every
     * parameter is passed.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(
        onClick: Function0<Unit>,
        modifier: Modifier?,
        enabled: Boolean,
        interactionSource: MutableInteractionSource,
        elevation: Any?,
        shape: Shape,
        border: BorderStroke?,
        colors: D_2,
        contentPadding: PaddingValues,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val button: @Composable () -> Unit = {
            Surface(
                modifier = (modifier ?: Modifier).clickable(interactionSource, null, enabled, onClick = onClick),
                shape = shape,
                color = colors.background(enabled),
                contentColor = colors.content(enabled),
                border = border,
            ) {
                Row(
                    Modifier.defaultMinSize(64.dp, 36.dp).padding(contentPadding),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    (content as (RowScope, Composer, Int) -> Unit).invoke(this, currentComposer, 0)
                }
            }
        }
        (button as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * A surface: [content] (a composable taking the composer's two arguments) on a [shape]d box of
     * [color] (packed Color bits) in [modifier]; bits 3, 4 and 5 of [defaults] leave [contentColor]
     * (to the one for [color]), [border] (none) and [elevation] (0) at their defaults.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun h(
        modifier: Modifier?,
        shape: Shape?,
        color: Long,
        contentColor: Long,
        border: BorderStroke?,
        elevation: Float,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val surface: @Composable () -> Unit = {
            val background = Color(color.toULong())
            Surface(
                modifier = modifier ?: Modifier,
                shape = shape ?: RectangleShape,
                color = background,
                contentColor = if (defaults and 8 != 0) contentColorFor(background) else Color(contentColor.toULong()),
                border = if (defaults and 16 != 0) null else border,
                elevation = if (defaults and 32 != 0) 0.dp else elevation.dp,
            ) {
                (content as (Composer, Int) -> Unit).invoke(currentComposer, 0)
            }
        }
        (surface as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * The tab row's selected-tab indicator (TabRowDefaults.Indicator): a line of [color] across [modifier]'s width,
     * at its default height of 2 dp (bit 1 of [defaults]).
     */
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun c(modifier: Modifier, color: Color, defaults: Int) {
        Box(modifier.fillMaxWidth().height(2.dp).background(color))
    }
}
