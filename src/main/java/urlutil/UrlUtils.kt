package urlutil

/** URL text scanning. */
object UrlUtils {
    /** The first index from [pos] before [limit] of a character in [delimiters], or [limit]. */
    @JvmStatic
    fun delimiterOffset(pos: Int, input: String, limit: Int, delimiters: String): Int {
        for (i in pos until limit) {
            if (delimiters.indexOf(input[i]) >= 0) return i
        }
        return limit
    }
}
