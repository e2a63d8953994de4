/*
 * Maps animation progress through a cubic Bezier easing curve that runs from (0,0) to (1,1).
 * getInterpolation first uses Newton-Raphson to find the curve parameter whose x equals the input.
 * It then returns the curve's y at that parameter. The three scratch points hold the per-axis
 * polynomial coefficients and are rewritten on every call.
 */
package app.animation

import android.graphics.PointF
import android.view.animation.Interpolator
import kotlin.math.abs

/**
 * The second control point's y is always 1. Only the two x values are range-checked, so startY may
 * lie outside [0, 1].
 */
class CubicBezierInterpolator(startX: Double, startY: Double, endX: Double) : Interpolator {
    private val start: PointF = PointF(startX.toFloat(), startY.toFloat())
    private val end: PointF = PointF(endX.toFloat(), 1f)

    private val cubic = PointF()
    private val quadratic = PointF()
    private val linear = PointF()

    init {
        require(!(start.x < 0 || start.x > 1)) { "startX value must be in the range [0, 1]" }
        require(!(end.x < 0 || end.x > 1)) { "endX value must be in the range [0, 1]" }
    }

    override fun getInterpolation(t: Float): Float {
        var xEstimated = t
        // Newton-Raphson: solve x(t) for the input, at most 13 steps
        for (i in 1..13) {
            cubic.x = 3 * start.x
            quadratic.x = 3 * (end.x - start.x) - cubic.x
            linear.x = 1 - cubic.x - quadratic.x

            // Error is x(s) minus t, with x(s) = ((a·s + b)·s + c)·s. For EASE_IN the coefficients
            // c, b and a are 1.26, 0.48 and -0.74. So t = 0 gives zero error at s = 0, and t = 1
            // gives zero error at s = 1.
            val xError = ((linear.x * xEstimated + quadratic.x) * xEstimated + cubic.x) * xEstimated - t
            if (abs(xError) < 0.001) {
                break
            }

            val div = (3 * linear.x * xEstimated + 2 * quadratic.x) * xEstimated + cubic.x
            // If the 0.001 tolerance isn't reached in 13 steps, the last estimate is used as the
            // parameter.
            xEstimated -= xError / div
        }

        cubic.y = 3 * start.y
        quadratic.y = 3 * (end.y - start.y) - cubic.y
        linear.y = 1 - cubic.y - quadratic.y

        return ((linear.y * xEstimated + quadratic.y) * xEstimated + cubic.y) * xEstimated
    }

    /**
     * Each preset is one shared instance, and every getInterpolation call writes into its scratch
     * points.
     */
    companion object {
        val EASE = CubicBezierInterpolator(0.250, 0.100, 0.250)
        val EASE_OUT = CubicBezierInterpolator(0.000, 0.000, 0.580)
        val EASE_OUT_QUINT = CubicBezierInterpolator(0.230, 1.000, 0.320)
        val EASE_IN = CubicBezierInterpolator(0.420, 0.000, 1.000)
        val EASE_IN_OUT = CubicBezierInterpolator(0.420, 0.000, 0.580)
    }
}
