package Me

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import section.SectionHeaderUiState
import theme.LocalAppColors

/**
 * A section header item, as a lazy list calls it: the section's title and, when the header has one, its show-all
 * button's label; a click on the button passes [onAction] the header. [isPrisatia] is handed on by the list (no file
 * says how a prisatia header is drawn otherwise).
 */
class h_2(
    private val index: Int,
    private val uiState: SectionHeaderUiState,
    private val onAction: Function1<Any?, Unit>,
    private val isPrisatia: Boolean,
) : Function3<Any?, Composer, Int, Unit> {

    override fun invoke(itemScope: Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val style = TextStyle(LocalAppColors.current.textPrimary)
                BasicText(uiState.title, style = style)
                val showAll = uiState.showAllUiState
                if (showAll != null) {
                    BasicText(showAll.label, Modifier.clickable { onAction(uiState) }, style)
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
