// Stand-in for OkHttp's RealConnectionPool state (okhttp 4.12 keeps its connection queue and cleanup queue
// private): the pooled connections, and the task queue their cleanup is scheduled on.
package app.dispatch2

import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealConnection
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit

class PooledConnections(
    taskRunner: TaskRunner,
    maxIdleConnections: Int,
    keepAliveDuration: Long,
    timeUnit: TimeUnit,
) {
    val connections = ConcurrentLinkedQueue<RealConnection>()

    val cleanupQueue: TaskQueue = taskRunner.newQueue()
}
