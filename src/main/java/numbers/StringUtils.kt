package numbers

/**
 * Number helpers of the custom views.
 */
object StringUtils {
    /** [from] moved by [fraction] of the way from [start] to [end]; 0 gives [from], 1 gives [from] + (end - start). */
    @JvmStatic
    fun interpolate(end: Float, start: Float, fraction: Float, from: Float): Float =
        from + (end - start) * fraction
}
