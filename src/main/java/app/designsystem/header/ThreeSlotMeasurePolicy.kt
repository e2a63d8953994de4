/*
 * Measures up to three children tagged by layoutId "start", "middle" and "end", and lays them out
 * across the full incoming maxWidth. The side children are measured with the incoming constraints,
 * and the middle gets whatever width is left. In expanded mode the middle is centred, so its width
 * budget reserves the wider side twice; otherwise the middle follows start. Height and offsets are
 * worked out here and handed to ThreeSlotPlacementWithOffset or ThreeSlotPlacement, which do the
 * placing.
 */
package app.designsystem.header

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

/**
 * expanded picks between a centred middle and a start-aligned middle; it is a val, so switching
 * modes needs a new policy instance.
 */
internal class ThreeSlotMeasurePolicy(
    private val expanded: Boolean,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Because firstOrNull is used, a missing tag yields null and that slot is skipped, while a
        // second child with the same tag, or any other tag, is never measured or placed.
        val startMeasurable = measurables.firstOrNull { it.layoutId == "start" }
        val middleMeasurable = measurables.firstOrNull { it.layoutId == "middle" }
        val endMeasurable = measurables.firstOrNull { it.layoutId == "end" }

        if (expanded) {
            val start = startMeasurable?.measure(constraints)
            val end = endMeasurable?.measure(constraints)
            val maxSideWidth = maxOf(start?.width ?: 0, end?.width ?: 0)
            // The budget is maxWidth minus twice the wider side minus 12, floored at 0, so
            // maxWidth 400 with start 48 and end 96 gives 400 - 192 - 12 = 196; minWidth 0 lets
            // the middle shrink below the incoming minimum.
            val middle = middleMeasurable?.measure(
                constraints.copy(
                    minWidth = 0,
                    maxWidth = (constraints.maxWidth - (maxSideWidth * 2)).minus(12)
                        .coerceAtLeast(minimumValue = 0),
                )
            )
            // For example, maxWidth 400 and a middle width of 228 give 200 - 114 = 86.
            val middleOffset = (constraints.maxWidth / 2) - ((middle?.width ?: 0) / 2)

            // Height is the tallest child plus 12, at least constraints.minHeight. With no children it is
            // constraints.minHeight.
            val height = listOfNotNull(
                start?.height,
                middle?.height,
                end?.height,
            ).maxOrNull()?.let { it + 12 }?.coerceAtLeast(constraints.minHeight) ?: constraints.minHeight
            // The reported width is always maxWidth, whatever the child widths are; the end
            // placement right-aligns against that same value.
            return layout(
                width = constraints.maxWidth,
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
            // Here each side is subtracted once, plus 24, so maxWidth 400 with start 48 and end 96
            // gives 400 - 144 - 24 = 232, floored at 0 when the sides fill the row.
            val middle = middleMeasurable?.measure(
                constraints.copy(
                    minWidth = 0,
                    maxWidth = (constraints.maxWidth - (start?.width ?: 0) - (end?.width ?: 0))
                        .minus(24)
                        .coerceAtLeast(minimumValue = 0),
                )
            )

            // Uses the same height rule as the expanded branch, so children of 20, 37 and 24 with
            // minHeight 40 give 37 + 12 = 49.
            val height = listOfNotNull(start?.height, middle?.height, end?.height)
                .maxOrNull()
                .let { it?.plus(12) }
                ?.coerceAtLeast(minimumValue = constraints.minHeight) ?: constraints.minHeight
            // Reports the full maxWidth here too, since end placement counts back from it.
            return layout(
                width = constraints.maxWidth,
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
