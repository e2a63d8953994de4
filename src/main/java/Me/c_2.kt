package Me

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier

/**
 * A horizontal items row's content ([kind] 0), added to the lazy row it is given: each item as its text, a click
 * passing the item to [onItemAction]. [position], [label] and [secondaryLabel] name the row the items are in.
 */
class c_2(
    private val items: List<Any?>,
    private val onItemAction: Function1<Any?, Unit>,
    private val position: Int,
    private val label: String?,
    private val secondaryLabel: String?,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(scope: Any?) {
        (scope as LazyListScope).items(items.size) { index ->
            val item = items[index]
            BasicText(item.toString(), Modifier.clickable { onItemAction(item) })
        }
    }
}
