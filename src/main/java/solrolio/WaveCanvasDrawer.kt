/*
 * Fills a curved shape along the bottom edge of a canvas in one color. Because it implements
 * (DrawScope) -> Unit, an instance can be passed wherever a draw lambda is expected.
 */
package solrolio

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class WaveCanvasDrawer(
    private val waveHeight: Float,
    private val waveColor: Color,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val height = drawScope.size.height
        val width = drawScope.size.width

        val myLine = Path()
        myLine.moveTo(0F, height)
        myLine.lineTo(width, height)
        myLine.lineTo(width, height)
        // Both ends of the curve lie on the bottom edge. The control point sits at mid-width, at a
        // height derived from waveHeight, so the filled area lies between the bottom line and the
        // curve.
        myLine.quadraticBezierTo(
            width / 2,
            android.support.v4.media.session.a_2.o(waveHeight) + height,
            0F,
            height
        )
        myLine.close()

        with(drawScope) {
            drawPath(
                path = myLine,
                color = waveColor,
            )
        }
    }

}
