package infoblocks

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import infopage.InfoPageUi
import androidx.compose.ui.text.TextStyle
import theme.LocalAppColors

/**
 * A block of an info page's list that shows the page's own text, as a lazy list item calls it: [kind] 0 the title
 * above the entries, 1 the description after them.
 */
class InfoPageBlock(val page: InfoPageUi, val kind: Int) : Function3<Any?, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Block() }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    private fun Block() {
        val text = if (kind == 0) page.title else page.description
        if (text != null) {
            BasicText(text.toString(), Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), TextStyle(LocalAppColors.current.textPrimary))
        }
    }
}
