package queues

/**
 * A queue of non-null elements whose poll returns null when empty.
 */
interface PlainQueue {

    fun offer(element: Any?): Boolean

    fun poll(): Any?

    fun isEmpty(): Boolean

    fun clear()
}
