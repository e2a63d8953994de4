/*
 * Pairs a width and height Dimension; UNDEFINED sets both sides to UndefinedDimension.
 */
package image.size


data class Size2(val width: Dimension, val height: Dimension) {

    override fun toString() = "Size(width=$width, height=$height)"

    companion object {
        @JvmField
        val UNDEFINED = Size2(UndefinedDimension, UndefinedDimension)
    }
}
