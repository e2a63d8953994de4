package conditional

/**
 * The block's result when the condition holds, else null.
 */
inline fun <T> runIf(condition: Boolean, block: () -> T): T? = if (condition) block() else null
