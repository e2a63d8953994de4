package jr

/**
 * A filtering step of the app's Rx chains: whether a value passes.
 */
fun interface k_2<T> {
    fun test(t: T): Boolean
}
