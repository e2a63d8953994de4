package scatter

import androidx.collection.MutableScatterSet

/** A set of the values one key of a [HashScatterMap] holds. */
class HashScatterSet {
    private val set = MutableScatterSet<Any?>()

    fun add(element: Any?): Boolean = set.add(element)

    fun remove(element: Any?): Boolean = set.remove(element)

    fun isEmpty(): Boolean = set.isEmpty()
}
