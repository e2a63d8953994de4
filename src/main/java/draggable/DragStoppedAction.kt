package draggable

import kotlinx.coroutines.CoroutineScope

/** What a drag of the [state] does when it stops: the state settles at its next anchor. */
class DragStoppedAction(
    private val state: AnchoredDraggableState,
    private val continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope, Float) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, velocity: Float) {
        state.settle(velocity)
    }
}
