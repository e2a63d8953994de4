package Ka

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The details bar's navigation slot ([kind] 1): a back button; a click passes [onAction] the bar's state [uiState],
 * the bar the click came from.
 */
class a_2(
    private val uiState: Any?,
    private val kind: Int,
    private val onAction: Function1<Any?, Unit>,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Image(Icons.AutoMirrored.Filled.ArrowBack, null, Modifier.clickable { onAction(uiState) }.padding(12.dp))
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
