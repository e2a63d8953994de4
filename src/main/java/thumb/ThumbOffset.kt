package thumb

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import draggable.AnchoredDraggableState
import kotlin.math.roundToInt

/** Where the switch's thumb stands: the draggable state's offset along the track. */
class ThumbOffset(private val kind: Int, private val state: AnchoredDraggableState) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset = IntOffset(state.requireOffset().roundToInt(), 0)
}
