/*
 * Shows snackbars one at a time. showSnackbar takes a mutex, publishes the data as Compose state,
 * then suspends until its duration runs out or performAction completes the dismissal signal. The
 * state is cleared either way.
 */
package app.snackbar

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.norrivia.core.snackbar.SnackbarDuration
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

/**
 * State of an activity's snackbar host: one snackbar at a time, each shown for its duration.
 */
class SnackbarActionHandler {

    class SnackbarData(
        val icon: Int?,
        val title: String?,
        val text: String?,
        val actionLabel: String?,
        val action: (() -> Unit)?,
        val includeActionWrapper: Boolean,
        val stringId: Int?,
    )

    /**
     * Makes showSnackbar callers take turns, so a second snackbar waits until the first one ends.
     */
    private val mutex = Mutex()

    /**
     * The signal for the snackbar now showing; performAction completes it to end the wait early.
     */
    private var dismissal: CompletableDeferred<Unit>? = null

    /** The host state the snackbar host composables draw (ComposableSlotLambda's `scheduler`): the handler holds it itself. */
    @JvmField
    val scheduler: SnackbarActionHandler = this

    var current: SnackbarData? by mutableStateOf(null)
        private set

    suspend fun showSnackbar(
        icon: Int?,
        title: String?,
        text: String?,
        actionLabel: String?,
        action: (() -> Unit)?,
        includeActionWrapper: Boolean,
        duration: SnackbarDuration,
        stringId: Int?,
    ) = mutex.withLock {
        current = SnackbarData(icon, title, text, actionLabel, action, includeActionWrapper, stringId)
        val signal = CompletableDeferred<Unit>()
        dismissal = signal
        try {
            // A timeout gives null, which becomes Unit, so the call returns the same way whether
            // time ran out or the action was taken; SHORT waits at most 4 s.
            withTimeoutOrNull(
                when (duration) {
                    SnackbarDuration.SHORT -> 4_000L
                    SnackbarDuration.MEDIUM -> 7_000L
                    SnackbarDuration.LONG -> 10_000L
                    SnackbarDuration.INDEFINITE -> Long.MAX_VALUE
                }
            ) { signal.await() } ?: Unit
        } finally {
            // Clearing in finally also hides the snackbar when the caller is cancelled.
            current = null
        }
    }

    /** Runs the shown snackbar's action and hides it. */
    fun performAction() {
        current?.action?.invoke()
        current = null
        dismissal?.complete(Unit)
    }
}
