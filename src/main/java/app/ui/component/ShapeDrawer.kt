/*
 * Fills the draw area with one color: mode 0 fills a shape whose left edge is a curve, and any
 * other mode fills the whole rectangle.
 */
package app.ui.component

import H0.SizeHelper
import I0.ColorFactory
import K0.DrawScope

class ShapeDrawer(
    @JvmField val color: Long,
    @JvmField val mode: Int
) : (DrawScope) -> Unit {

    override fun invoke(canvas: DrawScope) {
        when (mode) {
            0 -> {
                val path = ColorFactory.createPath()
                // With the control point 60 units in at half height, the curve from the top-left
                // to the bottom-left bulges at most 30 units to the right.
                path.internalPath.quadTo(
                    60.0F,
                    SizeHelper.height(canvas.size) / 2f,
                    0.0F,
                    SizeHelper.height(canvas.size)
                )
                path.lineTo(SizeHelper.width(canvas.size), SizeHelper.height(canvas.size))
                path.lineTo(SizeHelper.width(canvas.size), 0.0F)
                path.internalPath.close()
                canvas.drawPath(path, color)
            }
            else -> canvas.drawRect(color)
        }
    }
}
