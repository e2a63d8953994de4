/*
 * Places the measured children at y 0: start 8 from the left, middle after it, end 8 from the
 * right.
 */
package app.ui.layout3

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset

internal class StartMiddleEndPlacement(
    private val startPlaceable: Placeable?,
    private val middlePlaceable: Placeable?,
    private val endPlaceable: Placeable?,
    private val totalWidth: Constraints,
) : (Placeable.PlacementScope) -> Unit {


    override fun invoke(placementScope: Placeable.PlacementScope): Unit = with(placementScope) {
        startPlaceable?.let { it.place(8, 0) }
        middlePlaceable?.let {
            // A start width of 50 puts the middle at x 74, which leaves a 16 gap after the start
            // child.
            it.place(IntOffset((startPlaceable?.width ?: 0) + 24, 0))
        }
        endPlaceable?.let {
            // With maxWidth 300 and an end width of 40, x = 300 - 8 - 40 = 252.
            it.place(
                IntOffset((totalWidth.maxWidth - 8) - it.width, 0)
            )
        }
    }
}
