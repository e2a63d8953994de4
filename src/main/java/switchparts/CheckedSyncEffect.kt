package switchparts

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import draggable.AnchoredDraggableState
import kotlinx.coroutines.CoroutineScope

/**
 * Tells the switch's owner when a drag or tap leaves the switch resting at another value than its state says: the
 * latest change handler ([onCheckedChange]) gets the new value.
 */
class CheckedSyncEffect(
    private val state: AnchoredDraggableState,
    private val checked: State<*>,
    private val onCheckedChange: State<*>,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { state.currentValue }.collect { value ->
            if (value != checked.value) {
                (onCheckedChange.value as Function1<Any?, Any?>).invoke(value)
            }
        }
    }
}
