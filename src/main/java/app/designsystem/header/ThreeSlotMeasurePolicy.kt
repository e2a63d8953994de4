package app.designsystem.header

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

/**
 * Measures the children tagged "start", "middle" and "end". When expanded, middle is centred;
 * otherwise it follows start.
 */
internal class ThreeSlotMeasurePolicy(
    private val expanded: Boolean,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Only the first child with each layoutId is used. A missing one stays null and is never
        // placed.
        val startMeasurable = measurables.firstOrNull { it.layoutId == "start" }
        val middleMeasurable = measurables.firstOrNull { it.layoutId == "middle" }
        val endMeasurable = measurables.firstOrNull { it.layoutId == "end" }

        if (expanded) {
            // The sides are measured first because the middle's max width depends on them.
            val start = startMeasurable?.measure(constraints)
            val end = endMeasurable?.measure(constraints)
            val maxSideWidth = maxOf(start?.a ?: 0, end?.a ?: 0)
            val middle = middleMeasurable?.measure(
                constraints.copy(
                    minWidth = 0,
                    maxWidth = (constraints.h - (maxSideWidth * 2)).minus(12)
                        .coerceAtLeast(minimumValue = 0),
                )
            )
            // For example, h 400 and middle a 228 give 200 - 114 = 86.
            val middleOffset = (constraints.h / 2) - ((middle?.a ?: 0) / 2)

            // Height is the tallest child plus 12, at least constraints.i. With no children it is
            // constraints.i.
            val height = listOfNotNull(
                start?.b,
                middle?.b,
                end?.b,
            ).maxOrNull()?.let { it + 12 }?.coerceAtLeast(constraints.i) ?: constraints.i
            return layout(
                width = constraints.h,
                height = height,
                alignmentLines = emptyMap(),
                placementBlock = ThreeSlotPlacementWithOffset(
                    start = start,
                    height = height,
                    middle = middle,
                    middleOffset = middleOffset,
                    end = end,
                    constraints = constraints,
                ),
            )
        } else {
            val start = startMeasurable?.measure(constraints)
            val end = endMeasurable?.measure(constraints)
            val middle = middleMeasurable?.measure(
                constraints.copy(
                    minWidth = 0,
                    maxWidth = (constraints.h - (start?.a ?: 0) - (end?.a ?: 0))
                        .minus(24)
                        .coerceAtLeast(minimumValue = 0),
                )
            )

            val height = listOfNotNull(start?.b, middle?.b, end?.b)
                .maxOrNull()
                .let { it?.plus(12) }
                ?.coerceAtLeast(minimumValue = constraints.i) ?: constraints.i
            return layout(
                width = constraints.h,
                height = height,
                alignmentLines = emptyMap(),
                placementBlock = ThreeSlotPlacement(
                    start = start,
                    height = height,
                    middle = middle,
                    end = end,
                    constraints = constraints,
                ),
            )
        }
    }
}
