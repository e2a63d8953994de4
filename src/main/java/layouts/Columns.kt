package layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import layout.ColumnPolicies

/** Column layouts as the hand-built composables emit them. */
object Columns {
    /** The measure policy stacking children by [arrangement], each placed across by [alignment] ([ColumnPolicies]). */
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer): MeasurePolicy =
        ColumnPolicies.columnPolicy(arrangement, alignment, composer)
}
