package app.ui.component

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Fills [path] with the colour whose packed bits are [color]. */
fun DrawScope.drawPath(path: Path, color: Long) {
    drawPath(path, Color(color.toULong()))
}

/** Fills the whole drawing area with the colour whose packed bits are [color]. */
fun DrawScope.drawRect(color: Long) {
    drawRect(Color(color.toULong()))
}
