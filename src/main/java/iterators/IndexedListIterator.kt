package iterators

/**
 * A read-only list iterator over positions 0 until [size]; subclasses move [index] in next() and
 * previous(). [mode] is passed by the callers and read by nothing here.
 */
abstract class IndexedListIterator<out E>(
    var index: Int,
    var size: Int,
    @Suppress("unused") val mode: Int,
) : ListIterator<E> {

    override fun hasNext(): Boolean = index < size

    override fun hasPrevious(): Boolean = index > 0

    override fun nextIndex(): Int = index

    override fun previousIndex(): Int = index - 1
}
