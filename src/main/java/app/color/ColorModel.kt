package app.color

/**
 * A color space's model, packed in a Long: the component count in the high 32 bits and the model
 * id in the low 32 bits.
 */
object ColorModel {
    const val RGB: Long = (3L shl 32) or 0L
    const val XYZ: Long = (3L shl 32) or 1L
    const val LAB: Long = (3L shl 32) or 2L
    const val CMYK: Long = (4L shl 32) or 3L

    /** The number of components a color of [model] has. */
    @JvmStatic
    fun componentCount(model: Long): Int = (model ushr 32).toInt()

    @JvmStatic
    fun areEqual(first: Long, second: Long): Boolean = first == second

    @JvmStatic
    fun asString(model: Long): String = when (model) {
        RGB -> "Rgb"
        XYZ -> "Xyz"
        LAB -> "Lab"
        CMYK -> "Cmyk"
        else -> "Unknown"
    }
}
