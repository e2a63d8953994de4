package units

/** A width and a height in dp, packed into one long (width in the high 32 bits, height in the low ones). */
class DpSize(@JvmField val packed: Long) {
    companion object {
        /** The width of a [packed] size. */
        @JvmStatic
        fun width(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

        /** The height of a [packed] size. */
        @JvmStatic
        fun height(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
    }
}
