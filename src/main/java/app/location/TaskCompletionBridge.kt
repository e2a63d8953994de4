package app.location

import com.norrivia.vendor.notifications.FirebasePushService
import io.seon.androidsdk.service.w_2
import common.result.BingoProvider
import common.result.Failure
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

class TaskCompletionBridge(
    val emitter: io.reactivex.rxjava3.internal.operators.single.a_2,
    val kind: Int
) : OnFailureListener, OnCompleteListener, w_2 {

    // Kind 0 forwards the error; other kinds emit it wrapped as a failed result
    override fun onFailure(it: Exception) {
        when (kind) {
            0 -> emitter.onError(it)
            else -> emitter.onSuccess(BingoProvider(Failure(it)))
        }
    }

    /**
     * Emits success only for a successful task with a non-null result. Otherwise it emits the
     * task's exception, or UnknownError when there is none.
     */
    override fun onComplete(task: Task) {
        val defaultValue = FirebasePushService.DEFAULT_VALUE
        if (task.isSuccessful && task.result != null) emitter.onSuccess(task.result)
        else emitter.onError(task.exception ?: UnknownError())
    }

    /**
     * The string goes straight to the emitter as a success value.
     */
    override fun a(s: String) {
        emitter.onSuccess(s)
    }
}
