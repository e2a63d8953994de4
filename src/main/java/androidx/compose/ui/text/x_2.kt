package androidx.compose.ui.text

/** Text range checks on packed ranges (start in the high 32 bits, end in the low ones). */
object x_2 {
    /** Whether the range runs backwards (its start after its end), as crossed selection handles do. */
    @JvmStatic
    fun f(range: Long): Boolean = (range ushr 32).toInt() > range.toInt()
}
