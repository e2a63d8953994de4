package drawer

import androidx.compose.runtime.State

/** A draggable sheet's state as its readers see it: whether its settle animation has run out. */
interface DraggableSheetState {
    val animationRanOut: State<Boolean>
}
