// Stand-in for Compose ui-unit's packed TextUnit bits (TextUnit's constructor and raw type are internal in
// ui-unit 1.6): the type sits in the high bits, the float value's bits in the low 32.
package app.dispatch4

object TextUnitBits {
    fun rawType(value: Long): Long = value and 0xFF00000000L

    fun value(value: Long): Float = Float.fromBits((value and 0xFFFFFFFFL).toInt())

    /** TextUnit.Unspecified's bits: no type, NaN value. */
    const val UNSPECIFIED: Long = 0x7FC00000L

    fun pack(value: Float, rawType: Long): Long = rawType or (value.toRawBits().toLong() and 0xFFFFFFFFL)
}

object TextUnitTypeBits {
    fun matches(rawType: Long, other: Long): Boolean = rawType == other
}
