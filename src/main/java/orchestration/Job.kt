package orchestration

import com.google.android.gms.tasks.TaskCompletionSource

/**
 * A named job of a [JobOrchestrator]; [completionSource] settles with its outcome, and
 * [dispatchExceptions] says whether its failure also goes to the orchestrator's callback.
 */
class Job(
    val name: String,
    val dispatchExceptions: Boolean,
) {
    val completionSource = TaskCompletionSource<Any?>()
}
