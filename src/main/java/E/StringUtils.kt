package E

/**
 * String building helpers.
 */
object StringUtils {
    /** A builder holding [parts] one after another. */
    @JvmStatic
    fun concat(vararg parts: Any?): StringBuilder {
        val builder = StringBuilder()
        for (part in parts) {
            builder.append(part)
        }
        return builder
    }
}
