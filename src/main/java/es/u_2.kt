package es

/**
 * The sequence steps the shrunk mappers call by short name: Kotlin's own sequence operations.
 */
object u_2 {

    /** The items for which [selector] gives a non-empty list (the sections that hold games, for one). */
    @JvmStatic
    fun <T> i(sequence: Sequence<T>, selector: (T) -> Any?): Sequence<T> =
        sequence.filter { (selector(it) as? Collection<*>)?.isNotEmpty() == true }

    /** Each item mapped by [transform]. */
    @JvmStatic
    fun <T, R> n(sequence: Sequence<T>, transform: (T) -> R): Sequence<R> = sequence.map(transform)

    /** The items as a list. */
    @JvmStatic
    fun <T> q(sequence: Sequence<T>): List<T> = sequence.toList()
}
