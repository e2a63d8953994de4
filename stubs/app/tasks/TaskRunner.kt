// Stand-in for OkHttp's task runner internals that ActionRunnable's case 21 names (okhttp 4.12 keeps Task.queue,
// TaskRunner.runTask and the backend's executor internal or private): queued tasks run on a thread pool.
package app.tasks

import java.util.concurrent.Executor
import java.util.logging.Logger

/** A unit of work; runOnce returns the delay before it runs again, or -1. */
abstract class Task(@JvmField val name: String) {
    @JvmField var queue: TaskQueue? = null
    abstract fun runOnce(): Long
    override fun toString() = name
}

class TaskQueue(@JvmField val runner: TaskRunner, @JvmField val name: String) {
    override fun toString() = name
}

class TaskBackend(@JvmField val executor: Executor)

class TaskRunner(@JvmField val backend: TaskBackend) {
    private val ready = ArrayDeque<Task>()

    fun schedule(task: Task) = synchronized(this) { ready.addLast(task) }

    /** The next task to run, or null when none is ready. */
    fun nextTask(): Task? = ready.removeFirstOrNull()

    companion object {
        @JvmField
        val logger: Logger = Logger.getLogger(TaskRunner::class.java.name)

        /** Runs the task once and queues it again when it asks to repeat. */
        @JvmStatic
        fun runTask(runner: TaskRunner, task: Task) {
            if (task.runOnce() >= 0) runner.schedule(task)
        }
    }
}
