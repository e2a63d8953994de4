// Stand-in for compose material's ButtonDefaults values the app's hand-built composables read; compose material is not served.
package androidx.compose.material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object p_2 {
    /** The padding around a button's content. */
    @JvmField
    val a: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 8.dp)

    /** The width of an outlined button's border. */
    val d: Dp = 1.dp
}
