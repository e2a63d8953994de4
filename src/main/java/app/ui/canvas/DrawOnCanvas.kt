package app.ui.canvas

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Being a function of DrawScope, an instance can be passed directly wherever a draw lambda is
 * expected.
 */
class DrawOnCanvas(
    val color: Color,
    val pathEffect: PathEffect,
) : (DrawScope) -> Unit {

    // Draws a horizontal line along the top edge, across the full width.
    override fun invoke(
        canvas: DrawScope,
    ) {
        canvas.drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(canvas.size.width, 0f),
            pathEffect = pathEffect,
            alpha = 1f
        )
    }
}
