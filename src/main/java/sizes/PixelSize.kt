package sizes

/** A size dimension given in pixels. */
interface PixelSize {
    val px: Float
}
