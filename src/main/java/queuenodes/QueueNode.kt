package queuenodes

import java.util.concurrent.atomic.AtomicReference

/**
 * A node of a linked queue: it holds one element and, as an atomic reference, the node linked
 * after it (null while it is the last).
 */
class QueueNode : AtomicReference<QueueNode?>() {

    /** The element held; cleared once the node has been consumed. */
    var value: Any? = null
}
