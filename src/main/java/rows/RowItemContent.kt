package rows

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import items.ItemList
import ui.ItemDecoration
import androidx.compose.ui.text.TextStyle
import theme.LocalAppColors

/**
 * The content of one row of a lazy list (ComposableLambdas kinds 3, 9, 11 and the info page), as lazy list items
 * call it: the row at an index of [items] as its text (see [rowText]), a click handing the row to the callback. [kind] picks what
 * [captured] and [callback] hold: 0 a decoration and a one-argument callback; 1 (kind 9's item list) the primary
 * and the secondary action, a long click taking the secondary; 3 the section list and a one-argument callback; 4 the
 * info page and a callback taking the entry and its index.
 */
class RowItemContent(
    val items: List<*>,
    val captured: Any?,
    val callback: Any?,
    val kind: Int,
) : Function4<Any?, Int, Composer, Int, Unit> {

    /** Kind 9's form: the item list, the primary and the secondary action. */
    constructor(list: ItemList, primary: Function1<Any?, Any?>, secondary: Function1<Any?, Any?>) :
        this(list, primary, secondary, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) {
        val item = items[index]
        val content: @Composable () -> Unit = { Row(item, index) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Row(item: Any?, index: Int) {
        val base = Modifier.fillMaxWidth()
        val modifier = when (kind) {
            0 -> (captured as ItemDecoration).modifier(index, items.size)
                .then(base.clickable { (callback as Function1<Any?, Any?>)(item) })
            1 -> base.combinedClickable(
                onLongClick = { (callback as Function1<Any?, Any?>)(item) },
                onClick = { (captured as Function1<Any?, Any?>)(item) },
            )
            4 -> base.clickable { (callback as Function2<Any?, Any?, Any?>)(item, index) }
            else -> base.clickable { (callback as Function1<Any?, Any?>)(item) }
        }
        rowText(item)?.let { BasicText(it, modifier.padding(horizontal = 16.dp, vertical = 12.dp), TextStyle(LocalAppColors.current.textPrimary)) }
    }
}

/**
 * A list row's text: the item itself when it is text. No file gives these lists' items another type (their states
 * hold untyped items and nothing fills them), so an item of any other type has no row composable and draws nothing.
 */
internal fun rowText(item: Any?): AnnotatedString? = when (item) {
    is AnnotatedString -> item
    is CharSequence -> AnnotatedString(item.toString())
    else -> null
}
