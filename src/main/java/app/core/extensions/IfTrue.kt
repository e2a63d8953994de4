package app.core.extensions

/** The block's result when condition holds, else null. */
inline fun <T> ifTrue(condition: Boolean, block: () -> T): T? = if (condition) block() else null
