package Ir

/**
 * List helpers.
 */
object ListUtils {
    /** A fixed-size list view of [elements]. */
    @JvmStatic
    fun <T> asList(vararg elements: T): List<T> = elements.asList()

    /** A read-only list of [elements]. */
    @JvmStatic
    fun <T> listOf(vararg elements: T): List<T> = elements.toList()

    /** The index of the last element of [list], -1 when it is empty. */
    @JvmStatic
    fun lastIndex(list: List<*>): Int = list.size - 1
}
