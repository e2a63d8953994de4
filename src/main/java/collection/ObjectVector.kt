package collection

/**
 * A list over an array: [content] holds the items in slots 0 until [size], the slots past them are null.
 * A node's children in the pointer-input hierarchy (MultiTypeHolder kind 13 starts one with room for 16).
 */
class ObjectVector<T>(content: Array<T?>, size: Int = 0) {

    /** The slots, typed alike for every item type so a vector of unknown items can still be read. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val content: Array<Any?> = content as Array<Any?>

    var size: Int = size
        private set

    /** Removes the item at [index]; the items after it move down one slot. */
    fun removeAt(index: Int): T {
        @Suppress("UNCHECKED_CAST")
        val item = content[index] as T
        if (index != size - 1) {
            System.arraycopy(content, index + 1, content, index, size - index - 1)
        }
        size--
        content[size] = null
        return item
    }
}
