package layouts

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import layout.BoxPolicies

/** Box layouts as the hand-built composables emit them. */
object Boxes {
    /** The measure policy placing every child at [alignment] ([BoxPolicies]). */
    @JvmStatic
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): MeasurePolicy =
        BoxPolicies.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer)

    /** An empty box taking [modifier]'s size (what stands where there is nothing to draw yet). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun emptyBox(modifier: Modifier?, composer: Composer, changed: Int) {
        val box: @Composable () -> Unit = { Box(modifier ?: Modifier) }
        (box as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
