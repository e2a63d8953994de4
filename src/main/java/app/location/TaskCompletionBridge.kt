/*
 * Routes a task's failure or completion, or a report string, into one single emitter, so whichever
 * outcome arrives first ends the single.
 */
package app.location

import io.reactivex.rxjava3.core.SingleEmitter
import io.seon.androidsdk.service.ReportCallback
import common.result.BingoProvider
import common.result.Failure
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

class TaskCompletionBridge(
    val emitter: SingleEmitter<Any>,
    val kind: Int
) : OnFailureListener, OnCompleteListener<Any>, ReportCallback {

    // Kind 0 forwards the error; other kinds emit it wrapped as a failed result
    override fun onFailure(it: Exception) {
        when (kind) {
            0 -> emitter.onError(it)
            else -> emitter.onSuccess(BingoProvider<Any>(Failure(it)))
        }
    }

    override fun onComplete(task: Task<Any>) {
        // A successful task with a null result also errors: its exception is null, so UnknownError
        // is raised.
        if (task.isSuccessful && task.result != null) emitter.onSuccess(task.result)
        else emitter.onError(task.exception ?: UnknownError())
    }

    override fun onReport(s: String) {
        // The report string becomes the success value.
        emitter.onSuccess(s)
    }
}
