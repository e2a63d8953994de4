package app.pool

import androidx.core.util.Pools.Pool

/**
 * Simple object pool implementation.
 */
open class ObjectPool<T : Any> : Pool<T> {
    var size = 0
    val items: Array<Any?>

    /**
     * Constructs a new pool with room for 256 instances.
     */
    constructor() {
        items = arrayOfNulls<Any>(256)
    }

    /**
     * Constructs a new bounded pool with [maxSize] capacity.
     */
    constructor(maxSize: Int) {
        // A zero or negative size would give a pool that can never hold anything.
        require(maxSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls<Any>(maxSize)
    }

    /**
     * Adds [element] in the pool, but does not check the current content of the
     * pool. If the pool has enough room, the instance is added. If the pool is
     * full, the instance is not added.
     *
     * Callers of this method are responsible for making sure that the instance is
     * not already in the pool.
     */
    fun push(element: Any?) {
        if (size < items.size) {
            // When the pool is full the element is dropped silently. There is no return value to
            // tell the caller.
            items[size++] = element
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun acquire(): T? {
        // LIFO: the most recently added instance is handed out first.
        if (size > 0) {
            val last = size - 1
            val instance = items[last] as T
            // The slot is cleared so the pool keeps no reference to an instance it has handed out.
            items[last] = null
            size--
            return instance
        }
        return null
    }

    override fun release(instance: T): Boolean {
        // Check to make sure the instance is not already in the pool
        var hasBeenFound = false
        val currentSize = size
        val oldItems = items
        // Identity scan over the filled slots only. Two distinct but equal objects can both be
        // pooled.
        for (i in 0 until currentSize) {
            if (oldItems[i] === instance) {
                hasBeenFound = true
                break
            }
        }

        check(!hasBeenFound) { "Already in the pool!" }

        // False when full, so the caller still owns the instance.
        if (size < oldItems.size) {
            oldItems[size++] = instance
            return true
        }

        return false
    }
}
