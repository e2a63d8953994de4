package numbers

/**
 * True when this value is present and differs from [other]; a null value is never accepted.
 */
fun <T> T?.notNullAndNotEqual(other: T): Boolean = this != null && this != other
