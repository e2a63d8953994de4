package orchestration

import android.util.Log
import timber.log.Timber

/**
 * Runs named [Job]s and drops each when its task completes (under [lock]); [callback]'s target
 * receives the failures of jobs that dispatch them.
 */
class JobOrchestrator(val callback: Callback) {
    val lock = Any()

    private val jobs = ArrayList<Job>()

    class Callback(val target: Any?)

    /** Logs a job's progress under [tag]: level 1 as debug, level 2 as an error. */
    class JobLog(private val tag: String) {
        fun log(level: Int, name: String, message: String, error: Throwable? = null) {
            Timber.tag(tag).log(if (level >= 2) Log.ERROR else Log.DEBUG, error, "%s %s", name, message)
        }
    }

    companion object {
        @JvmField
        val LOG = JobLog("JobOrchestrator")

        fun removeJob(orchestrator: JobOrchestrator, job: Job) {
            orchestrator.jobs.remove(job)
        }
    }
}
