package draggable

import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

/** Drag modifiers. */
object DraggableModifiers {
    /** [modifier] dragged along [orientation] through [state]; [onDragStopped] runs with the velocity a drag ends at. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun anchoredDraggable(
        modifier: Modifier,
        state: DraggableState,
        orientation: Orientation,
        enabled: Boolean,
        interactionSource: Any?,
        startDragImmediately: Boolean,
        onDragStopped: Any?,
        reverseDirection: Boolean,
    ): Modifier = modifier.draggable(
        state = state,
        orientation = orientation,
        enabled = enabled,
        interactionSource = interactionSource as MutableInteractionSource?,
        startDragImmediately = startDragImmediately,
        onDragStopped = (onDragStopped as (suspend CoroutineScope.(Float) -> Unit)?) ?: {},
        reverseDirection = reverseDirection,
    )
}
