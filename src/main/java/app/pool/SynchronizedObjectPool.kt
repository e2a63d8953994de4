package app.pool

/**
 * [ObjectPool] that guards giving up and returning instances with a lock object.
 */
class SynchronizedObjectPool<T : Any>(maxSize: Int) : ObjectPool<T>(maxSize) {

    /**
     * acquire and release both run under this one lock. The duplicate scan and the insertion in
     * release therefore happen as one step.
     */
    val lock = Any()

    override fun acquire(): T? = synchronized(lock) { super.acquire() }

    override fun release(instance: T): Boolean = synchronized(lock) { super.release(instance) }
}
