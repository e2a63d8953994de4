package androidx.camera.core.impl.utils.executor

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.S_2
import androidx.compose.foundation.text.selection.unpackOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

private val HandleSize = 25.dp

/**
 * The text selection handle that ct.CommonUtils' TextFieldSelectionHandle draws (through g_2.M),
 * at [offsetProvider]'s position: a circle with one square corner pointing at the text, hanging left of the position for a left handle (the start handle of left-to-right
 * text, unless the handles crossed) and right of it otherwise.
 */
@Composable
fun SelectionHandle(
    offsetProvider: S_2,
    isStartHandle: Boolean,
    direction: ResolvedTextDirection,
    handlesCrossed: Boolean,
    modifier: Modifier,
) {
    val ltr = (direction == ResolvedTextDirection.Ltr && !handlesCrossed) ||
        (direction == ResolvedTextDirection.Rtl && handlesCrossed)
    val left = if (isStartHandle) ltr else !ltr
    val color = LocalTextSelectionColors.current.handleColor
    Box(
        modifier
            .offset {
                val position = unpackOffset(offsetProvider.a())
                val width = HandleSize.roundToPx()
                IntOffset(position.x.roundToInt() - if (left) width else 0, position.y.roundToInt())
            }
            .size(HandleSize)
            .drawBehind {
                val radius = size.width / 2f
                drawCircle(color, radius)
                drawRect(color, topLeft = if (left) Offset(radius, 0f) else Offset.Zero, size = Size(radius, radius))
            },
    )
}
