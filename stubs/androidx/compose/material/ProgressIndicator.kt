// Stand-in for androidx.compose.material's CircularProgressIndicator (compose material is not served): a fixed arc drawn on a Canvas.
package androidx.compose.material

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun CircularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.primary,
    strokeWidth: Dp = 4.dp,
    backgroundColor: Color = Color.Transparent,
    strokeCap: StrokeCap = StrokeCap.Square
) {
    Canvas(
        modifier
            .semantics { progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate }
            .size(40.dp)
    ) {
        val stroke = Stroke(width = strokeWidth.toPx(), cap = strokeCap)
        if (backgroundColor != Color.Transparent) {
            drawArc(backgroundColor, 0f, 360f, false, style = stroke)
        }
        // The arc stays at three quarters of a turn from the top and never moves, where compose
        // material's indicator animates it.
        drawArc(color, -90f, 270f, false, style = stroke)
    }
}
