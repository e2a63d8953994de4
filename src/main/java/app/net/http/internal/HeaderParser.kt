package app.net.http.internal

/**
 * Parsing of header directive values.
 */
object HeaderParser {
    /**
     * The seconds in [value], capped at Int.MAX_VALUE and floored at 0; [defaultValue] when the value is
     * missing or not a number.
     */
    fun parseSeconds(defaultValue: Int, value: String?): Int {
        val seconds = value?.toLongOrNull() ?: return defaultValue
        return seconds.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt()
    }
}
