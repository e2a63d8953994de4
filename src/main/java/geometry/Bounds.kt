package geometry

/** A rectangle's edges, in the order ActionLambda case 12 reads them from a list. */
data class Bounds(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    companion object {
        /** The empty rectangle at the origin. */
        @JvmField
        val ZERO = Bounds(0f, 0f, 0f, 0f)
    }
}

/** Reads the numbers of a list as bound values. */
class BoundsParser {

    fun valueAt(index: Int, values: List<*>): Float = (values[index] as Number).toFloat()
}
