package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** A bitmap kept for reuse between draws. */
typealias BitmapHolder = androidx.compose.ui.graphics.ImageBitmap

/** The canvas kept over that bitmap. */
typealias PathHolder = androidx.compose.ui.graphics.Canvas

/** The rectangle shape. */
object RectShape {
    @JvmField
    val INSTANCE: Shape = RectangleShape
}
