package jr

/**
 * A mapping step of the app's Rx chains: turns each value into another.
 */
fun interface j_2<T, R> {
    fun apply_2(t: T): R
}
