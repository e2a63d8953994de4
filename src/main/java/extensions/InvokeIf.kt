package extensions

/**
 * The block's value when the condition holds, else null.
 */
inline fun <T> Boolean.invokeIf(block: () -> T): T? = if (this) block() else null

/**
 * The block's value when [condition] holds, else null.
 */
inline fun <T> ifTrue(condition: Boolean, block: () -> T): T? = if (condition) block() else null

/**
 * The block's value when [condition] holds, else null; the call form of [Boolean.invokeIf].
 */
@JvmName("invokeIfCondition")
inline fun <T> invokeIf(condition: Boolean, block: () -> T): T? = if (condition) block() else null
