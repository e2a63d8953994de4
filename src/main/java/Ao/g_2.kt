package Ao

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.TextStyle
import theme.LocalAppColors

/**
 * A one-argument callback built around a state: [kind] 7 a content list's items (Ie.N_2), added to the lazy list it
 * is given, each shown as its text, a click passing the item to [callback]; kind 15 a toggle row's switch change,
 * passing [callback] the row's state (Pg.a_2), as its row click does.
 */
class g_2(
    private val uiState: Any?,
    private val kind: Int,
    private val callback: Function1<Any?, Unit>,
) : (Any?) -> Unit {

    override fun invoke(argument: Any?) {
        if (kind != 7) {
            callback(uiState)
            return
        }
        val items = (uiState as Ie.N_2).a
        (argument as LazyListScope).items(items.size) { index ->
            val item = items[index]
            BasicText(
                item.toString(),
                Modifier.fillMaxWidth().clickable { callback(item) }.padding(horizontal = 16.dp, vertical = 12.dp),
                TextStyle(LocalAppColors.current.textPrimary),
            )
        }
    }
}
