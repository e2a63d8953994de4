package image.size

/** One side of an image request size: a pixel count, or undefined (the source's own size). */
sealed class Dimension

/** A positive number of pixels. */
data class PixelDimension(val px: Int) : Dimension() {
    init {
        require(px > 0) { "px must be > 0." }
    }

    override fun toString() = px.toString()
}

/** No bound on this side. */
object UndefinedDimension : Dimension() {
    override fun toString() = "Dimension.Undefined"
}
