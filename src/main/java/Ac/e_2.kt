package Ac

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.core.UiHelpers

/**
 * The items of a lazy list holding its captured values: [kind] 3, UiHelpers.ListContent's rows, one item per entity:
 * a section (ko.s_2) as UiHelpers.SectionContent in [modifier], a tap on its rows handed to [onClick]. An entity of
 * any other type draws nothing.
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
            if (entity is ko.s_2) {
                UiHelpers.SectionContent(entity, onClick, modifier ?: Modifier, currentComposer, 0, 0)
            }
        }
    }
}
