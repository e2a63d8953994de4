package app.ui.effects

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Follows [targetState] after a delay: true shows after [showDelayMillis], false hides after
 * [hideDelayMillis], null leaves [visible] as it is. A newer target cancels the pending change.
 */
class DelayedVisibilityEffect(
    private val targetState: Boolean?,
    private val job: Job,
    private val scope: CoroutineScope,
    private val showDelayMillis: Long,
    private val hideDelayMillis: Long,
    private val visible: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val target = targetState ?: return
        job.children.forEach { it.cancel() }
        scope.launch {
            delay(if (target) showDelayMillis else hideDelayMillis)
            visible.value = target
        }
    }
}
