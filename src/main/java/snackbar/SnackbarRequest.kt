package snackbar

import com.norrivia.core.snackbar.SnackbarDuration
import com.norrivia.ds.component.snackbar.DsSnackbarResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * A shown snackbar's pending result: the caller waiting on [continuation] gets how the snackbar ended.
 * [actionLabel] and [duration] are what the auto-dismiss timer reads.
 */
class SnackbarRequest(
    val continuation: CancellableContinuation<DsSnackbarResult>,
    val actionLabel: String? = null,
    val duration: SnackbarDuration = SnackbarDuration.SHORT,
) {
    /** Ends the snackbar as dismissed; a snackbar that already ended stays as it ended. */
    fun dismiss() {
        if (continuation.isActive) {
            continuation.resume(DsSnackbarResult.DISMISSED)
        }
    }
}
