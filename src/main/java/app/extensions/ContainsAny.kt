package app.extensions

/**
 * Whether this value is one of [values].
 */
fun <T> T.containsAny(vararg values: T): Boolean = values.contains(this)
