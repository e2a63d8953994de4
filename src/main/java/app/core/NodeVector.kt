package app.core

/** A growable array of nodes, read through [content] and [size] like a vector. */
class NodeVector<T>(@JvmField var content: Array<T?>) {
    @JvmField
    var size: Int = 0

    fun add(element: T) {
        if (size == content.size) {
            content = content.copyOf(maxOf(16, size * 2))
        }
        content[size++] = element
    }

    /** Takes the last element off, or null when empty. */
    fun removeLast(): T? {
        if (size == 0) return null
        val element = content[--size]
        content[size] = null
        return element
    }
}
