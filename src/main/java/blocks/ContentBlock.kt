package blocks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import infopage.InfoPageUi
import listui.SectionListUi
import androidx.compose.ui.text.TextStyle
import theme.LocalAppColors

/**
 * The block a lazy list shows after its rows, as a lazy list item calls it: [kind] 15 is a section list's footer
 * (its label; a click calls the one-argument callback with the list), 18 an info page's action (its label; a click
 * calls the callback).
 */
class ContentBlock(val owner: Any?, val kind: Int, val callback: Any?) : Function3<Any?, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Block() }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Block() {
        val label: CharSequence?
        val onClick: () -> Unit
        if (kind == 15) {
            val list = owner as SectionListUi
            label = list.footer
            onClick = { (callback as Function1<Any?, Any?>)(list) }
        } else {
            label = (owner as InfoPageUi).actionLabel
            onClick = { (callback as Function0<Any?>)() }
        }
        if (label != null) {
            BasicText(label.toString(), Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), TextStyle(LocalAppColors.current.textPrimary))
        }
    }
}
