package j0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

/** The shapes the hand-built composables use: [a] the circle (level badges). */
object e_2 {
    @JvmField
    val a: Shape = CircleShape
}
