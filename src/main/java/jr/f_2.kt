package jr

/**
 * A consuming step of the app's Rx chains: takes each value, error or event.
 */
fun interface f_2<T> {
    fun accept(t: T)
}
