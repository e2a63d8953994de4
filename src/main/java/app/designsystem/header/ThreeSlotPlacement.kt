/*
 * Places the measured slots for the non-expanded header, centring each one vertically in the given
 * height. Start is inset 6 from the left, middle begins at start's width plus 12, and end is inset
 * 6 from the right. Null placeables are skipped.
 */
package app.designsystem.header

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset

internal class ThreeSlotPlacement(
    private val start: Placeable?,
    private val height: Int,
    private val middle: Placeable?,
    private val end: Placeable?,
    private val constraints: Constraints,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(p1: Placeable.PlacementScope): Unit = with(p1) {
        // Start always sits at x = 6. Y is (height / 2) - (child height / 2) in integer division, so height
        // 49 and a child height of 20 give 24 - 10 = 14.
        start?.let { placeable ->
            placeable.place(
                IntOffset(
                    6,
                    (height / 2) - (placeable.height / 2),
                ),
            )
        }
        // Middle's x depends only on start's width, so start 48 puts middle at 60, and with no
        // start it sits at 12.
        middle?.let { placeable ->
            placeable.place(
                IntOffset(
                    (start?.width ?: 0) + 12,
                    (height / 2) - (placeable.height / 2),
                ),
            )
        }
        // End's x counts back from constraints.maxWidth, the width ThreeSlotMeasurePolicy reports,
        // so maxWidth 400 and end width 96 give 298.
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
