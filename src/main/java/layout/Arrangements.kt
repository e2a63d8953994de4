package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

/** The padding a scaffold hands its content. */
typealias ContentPadding = PaddingValues

/** The vertical arrangements of the shared columns. */
object Arrangements {
    @JvmField
    val TOP: Arrangement.Vertical = Arrangement.Top

    /** Children [space] apart. */
    @JvmStatic
    fun spacedBy(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)
}
