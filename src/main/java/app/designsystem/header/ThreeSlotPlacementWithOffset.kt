/*
 * Places the slots for the expanded header with the same 6 insets and vertical centring as
 * ThreeSlotPlacement. The only difference is that middle's x is the middleOffset precomputed by
 * the measure policy, which centres it across the full width.
 */
package app.designsystem.header

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset

internal class ThreeSlotPlacementWithOffset(
    private val start: Placeable?,
    private val height: Int,
    private val middle: Placeable?,
    private val middleOffset: Int,
    private val end: Placeable?,
    private val constraints: Constraints,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(p1: Placeable.PlacementScope): Unit = with(p1) {
        start?.let { placeable ->
            placeable.place(
                IntOffset(
                    6,
                    (height / 2) - (placeable.height / 2),
                ),
            )
        }
        // middleOffset ignores start's width. The room around the centred middle comes from the
        // measure step's width budget, which reserves the wider side on both sides.
        middle?.let { placeable ->
            placeable.place(
                IntOffset(
                    middleOffset,
                    (height / 2) - (placeable.height / 2),
                ),
            )
        }
        // Same as ThreeSlotPlacement, so maxWidth 400 and end width 96 give x = 298.
        end?.let { placeable ->
            placeable.place(
                IntOffset(
                    constraints.maxWidth - placeable.width - 6,
                    (height / 2) - (placeable.height / 2),
                ),
            )
        }
    }
}
