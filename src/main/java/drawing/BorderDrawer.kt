/*
 * Draws a rounded border over composable content. The cache callback passes the content drawer to
 * onDrawWithContent, and the content drawer paints the content, an optional outer glow ring and an
 * inner hairline with the same corner radius.
 */
package drawing

import android.support.v4.media.session.a_2
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

internal class BorderCacheDrawer(
    private val enabled: Boolean,
    private val glowColor: Color,
    private val borderColor: Color
) : (CacheDrawScope) -> DrawResult {

    override fun invoke(cacheDrawScope: CacheDrawScope): DrawResult =
        cacheDrawScope.onDrawWithContent(BorderDrawer(enabled, glowColor, borderColor))
}

internal class BorderDrawer(
    private val enabled: Boolean,
    private val glowColor: Color,
    private val borderColor: Color
) : (ContentDrawScope) -> Unit {

    override fun invoke(drawScope: ContentDrawScope) = with(drawScope) {
        // Content is drawn first so both strokes paint on top of it.
        drawContent()
        val cornerRadiusPx = a_2.o(6f)

        if (enabled) {
            // Outer stroke drawn around the content bounds
            val glowStrokeWidth = a_2.o(2f)
            // A stroke is centred on its path, so shifting the rect out by half the width and
            // growing it by the full width puts the ring just outside the bounds: with width 2 the
            // path sits at -1 and the stroke covers -2 to 0.
            val glowInset = -glowStrokeWidth / 2f
            drawRoundRect(
                glowColor,
                topLeft = Offset(glowInset, glowInset),
                size = Size(
                    size.width + glowStrokeWidth,
                    size.height + glowStrokeWidth
                ),
                cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx),
                style = Stroke(width = glowStrokeWidth)
            )
        }

        val hairlineWidth = a_2.o(1f)
        // The opposite shift keeps the hairline inside the bounds, and it is drawn whether or not
        // enabled is set: with width 1 the path sits at 0.5 and the stroke covers 0 to 1.
        val halfHairline = hairlineWidth / 2f
        drawRoundRect(
            borderColor,
            topLeft = Offset(halfHairline, halfHairline),
            size = Size(
                size.width - hairlineWidth,
                size.height - hairlineWidth
            ),
            cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx),
            style = Stroke(width = hairlineWidth)
        )
    }
}
