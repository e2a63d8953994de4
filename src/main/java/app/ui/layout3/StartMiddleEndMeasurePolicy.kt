/*
 * Lays out up to three children tagged "start", "middle" and "end" on one row. Start and end are
 * measured first with the incoming constraints, and the middle gets a fixed width from what is
 * left. Placement is then handed to StartMiddleEndPlacement.
 */
package app.ui.layout3

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

internal object StartMiddleEndMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Only the first child with each id is used; a missing child stays null and counts as zero
        // width.
        val contactMeasurables = measurables.firstOrNull { it.layoutId == "start" }
        val addressMeasurables = measurables.firstOrNull { it.layoutId == "middle" }
        val actionMeasurables = measurables.firstOrNull { it.layoutId == "end" }

        val startPlaceable = contactMeasurables?.measure(constraints)
        val endPlaceable = actionMeasurables?.measure(constraints)

        val usedWidth = (startPlaceable?.width ?: 0) + (endPlaceable?.width ?: 0)
        // For example, maxWidth 300, start 50 and end 40 give 178, and a row that is too narrow
        // clamps to 0.
        val availableMiddleWidth = (constraints.maxWidth - usedWidth - 32).coerceAtLeast(0)

        // Equal min and max make the middle end exactly at the end child's left edge, since 32
        // matches the gaps used in placement.
        val middlePlaceable = addressMeasurables?.measure(
            constraints.copy(
                minWidth = availableMiddleWidth,
                maxWidth = availableMiddleWidth
            )
        )

        return layout(
            constraints.maxWidth,
            constraints.maxHeight,
            placementBlock = StartMiddleEndPlacement(
                startPlaceable = startPlaceable,
                middlePlaceable = middlePlaceable,
                endPlaceable = endPlaceable,
                totalWidth = constraints
            )
        )
    }
}
