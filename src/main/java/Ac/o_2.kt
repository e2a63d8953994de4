package Ac

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The content of the info card's action button ([kind] 1, AppUiUtils.ActionButton): a small
 * progress circle while [isLoading], else the button's [text].
 */
class o_2(
    private val isLoading: Boolean,
    private val text: String?,
    private val kind: Int,
) : Function3<RowScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            if (isLoading) {
                CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
            } else {
                Text(text.orEmpty())
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
