package Ac

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.ui.Modifier

/**
 * The items of a lazy list holding its captured values: [kind] 3, UiHelpers.ListContent's row, one
 * item per entity, its text in [modifier], a tap handing the entity to [onClick].
 */
class e_2(
    private val entities: List<*>,
    private val modifier: Modifier?,
    private val onClick: (Any?) -> Unit,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(scope: Any?) {
        val list = scope as LazyListScope
        list.items(entities.size) { index ->
            val entity = entities[index]
            Text(entity?.toString().orEmpty(), (modifier ?: Modifier).clickable { onClick(entity) })
        }
    }
}
