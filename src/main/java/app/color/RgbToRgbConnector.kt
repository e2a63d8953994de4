/*
 * Converts color values from one RGB space to another through a 3x3 matrix computed once at
 * construction. When the white points match, the matrix is the destination's inverse transform
 * times the source transform. Otherwise, each side whose white point differs from the reference
 * white is adapted to it first. transform then linearizes r, g and b with the source function,
 * applies the matrix, re-encodes with the destination function, and builds a color in the
 * destination space.
 */
package app.color

import graphics.ColorFactory

class RgbToRgbConnector(
    val source: RgbColorSpace,
    val destination: RgbColorSpace,
    renderIntent: Int
) : ColorConnector(destination, source, destination, null) {

    val matrix: FloatArray

    init {
        val dstWP = destination.whitePoint
        val srcWP = source.whitePoint

        // With equal white points no adaptation is needed, so the source-to-XYZ and
        // XYZ-to-destination matrices are simply chained.
        val adapted = ColorAdaptation.isSameWhitePoint(srcWP, dstWP)
        val srcTransform = source.transform
        val dstTransform = destination.inverseTransform

        matrix = if (adapted) {
            ColorAdaptation.multiply3x3(dstTransform, srcTransform)
        } else {
            val srcXy = srcWP.toXyz()
            val dstXy = dstWP.toXyz()

            val connectionSpace = ColorAdaptation.referenceWhitePoint
            // Only a side whose white point differs from the reference white gets a chromatic
            // adaptation. A side that already matches keeps its plain transform.
            val hasSrcCAT = ColorAdaptation.isSameWhitePoint(srcWP, connectionSpace)
            val hasDstCAT = ColorAdaptation.isSameWhitePoint(dstWP, connectionSpace)

            var srcWpAdaptationTransform = srcTransform
            var dstWpAdaptationTransform = dstTransform

            val connectionXyz = ColorAdaptation.referenceWhitePointXyz
            val adaptationMatrix = AdaptationMatrix.DEFAULT.matrix

            if (!hasSrcCAT) {
                // Adapts the source white to the reference white. The copyOf(3) passes a copy, so
                // the reference XYZ array itself is not handed over.
                srcWpAdaptationTransform = ColorAdaptation.multiply3x3(
                    ColorAdaptation.chromaticAdaptation(adaptationMatrix, srcXy, connectionXyz.copyOf(3)),
                    srcTransform
                )
            }
            if (!hasDstCAT) {
                // The destination's forward transform is adapted here and then inverted, because
                // the final matrix must map reference XYZ back into destination RGB.
                dstWpAdaptationTransform = ColorAdaptation.multiply3x3(
                    ColorAdaptation.chromaticAdaptation(adaptationMatrix, dstXy, connectionXyz.copyOf(3)),
                    destination.transform
                )
                dstWpAdaptationTransform = ColorAdaptation.inverse3x3(dstWpAdaptationTransform)
            }

            // For render intent 3, each row is scaled by the ratio of the source to the
            // destination white point XYZ. For example, an X of 0.95 against 0.96 gives a factor
            // of about 0.99.
            if (renderIntent == 3) {
                val absoluteIntentTransform = ColorAdaptation.multiplyDiagonal3x3(
                    floatArrayOf(
                        srcXy[0] / dstXy[0],
                        srcXy[1] / dstXy[1],
                        srcXy[2] / dstXy[2]
                    ),
                    srcWpAdaptationTransform
                )
                srcWpAdaptationTransform = absoluteIntentTransform
            }

            // The combined matrix is the destination-side matrix times the source-side one, so
            // source values are applied first.
            ColorAdaptation.multiply3x3(dstWpAdaptationTransform, srcWpAdaptationTransform)
        }
    }

    /**
     * Alpha is not changed by the conversion and is passed straight to ColorFactory.create.
     */
    override fun transform(
        r: Float,
        g: Float,
        b: Float,
        a: Float
    ): Long {
        var r = r
        var g = g
        var b = b

        val srcEotf = source.rgbToLinearFunc
        // Values must be linear before the matrix is applied, because the matrix works only on
        // linear light.
        r = srcEotf.transfer(r.toDouble()).toFloat()
        g = srcEotf.transfer(g.toDouble()).toFloat()
        b = srcEotf.transfer(b.toDouble()).toFloat()

        val x = ColorAdaptation.transformX(matrix, r, g, b)
        val y = ColorAdaptation.transformY(matrix, r, g, b)
        val z = ColorAdaptation.transformZ(matrix, r, g, b)

        val dstInvEotf = destination.linearToRgbFunc
        // Re-encodes the linear results with the destination's transfer function, in r, g, b
        // order.
        r = dstInvEotf.transfer(x.toDouble()).toFloat()
        g = dstInvEotf.transfer(y.toDouble()).toFloat()
        b = dstInvEotf.transfer(z.toDouble()).toFloat()

        return ColorFactory.create(r, g, b, a, destination)
    }
}
