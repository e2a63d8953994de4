/*
 * Waits out a snackbar's display time, lengthened by the accessibility manager's recommended
 * timeout when one is given. It then resumes the snackbar's continuation with DISMISSED, but only
 * if that continuation is still active.
 */
package snackbar

import androidx.compose.ui.platform.AccessibilityManager
import com.norrivia.core.snackbar.SnackbarDuration
import com.norrivia.ds.component.snackbar.DsSnackbarResult
import kotlinx.coroutines.delay
import kotlin.coroutines.resume

class SnackbarAutoDismiss(
    private val snackbar: RegistrationView?,
    private val view: AccessibilityManager?,
) {
    suspend fun dismiss() {
        if (snackbar == null) return
        val hasAction = snackbar.actionLabel != null
        val originalDuration = when (snackbar.duration) {
            // Long.MAX_VALUE keeps the delay running until the coroutine is cancelled.
            SnackbarDuration.INDEFINITE -> Long.MAX_VALUE
            SnackbarDuration.LONG -> 10000L
            SnackbarDuration.MEDIUM -> 4000L
            SnackbarDuration.SHORT -> 2000L
        }
        val duration = view?.calculateRecommendedTimeoutMillis(
            originalDuration,
            containsIcons = true,
            containsText = true,
            containsControls = hasAction,
        ) ?: originalDuration

        delay(duration)

        val cont = snackbar.continuation
        // The continuation may already have completed, for example through a user dismissal, so it
        // is resumed only while still active.
        if (cont.isActive) {
            cont.resume(DsSnackbarResult.DISMISSED)
        }
    }
}
