// Stand-in for the Maps SDK utility's marker cluster manager (android-maps-utils is not served): keeps the items
// its algorithm holds under the algorithm's lock; clustering draws nothing.
package clustering

import java.util.concurrent.locks.ReentrantReadWriteLock

class ClusterManager {

    val algorithm = Algorithm()

    fun cluster() {}

    class Algorithm {

        val lock = ReentrantReadWriteLock()

        val items = ArrayList<Any?>()

        /** The algorithm the items are kept in: this one. */
        val inner: Algorithm
            get() = this

        fun clearItems() = items.clear()

        fun addItems(newItems: Collection<*>) {
            items.addAll(newItems)
        }

        fun unlock() = lock.writeLock().unlock()
    }
}
