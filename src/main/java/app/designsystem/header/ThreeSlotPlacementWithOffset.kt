package app.designsystem.header

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset

/**
 * This matches ThreeSlotPlacement, except that the middle x is taken as given from middleOffset
 * instead of following start.
 */
internal class ThreeSlotPlacementWithOffset(
    private val start: Placeable?,
    private val height: Int,
    private val middle: Placeable?,
    private val middleOffset: Int,
    private val end: Placeable?,
    private val constraints: Constraints,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(p1: Placeable.PlacementScope) {
        start?.let { placeable ->
            p1.f(
                placeable,
                IntOffset(
                    6,
                    (height / 2) - (placeable.b / 2),
                ),
            )
        }
        middle?.let { placeable ->
            p1.f(
                placeable,
                IntOffset(
                    middleOffset,
                    (height / 2) - (placeable.b / 2),
                ),
            )
        }
        end?.let { placeable ->
            p1.f(
                placeable,
                IntOffset(
                    constraints.h - placeable.a - 6,
                    (height / 2) - (placeable.b / 2),
                ),
            )
        }
    }
}
