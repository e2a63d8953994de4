package app.designsystem.header

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset

/**
 * Places the start, middle and end slots. A null slot is skipped, and the others keep their own
 * positions.
 */
internal class ThreeSlotPlacement(
    private val start: Placeable?,
    private val height: Int,
    private val middle: Placeable?,
    private val end: Placeable?,
    private val constraints: Constraints,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(p1: Placeable.PlacementScope) {
        // Start always sits at x = 6. Y is (height / 2) - (b / 2) in integer division, so height
        // 49 and b 20 give 24 - 10 = 14.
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
                    (start?.a ?: 0) + 12,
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
