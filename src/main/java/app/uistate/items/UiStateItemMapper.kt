package app.uistate.items

import app.push.AdapterItemFactory
import base.list.BaseListMapper
import com.norrivia.core.list.CommonAdapterItemType
import localization3.TextFormatter

/**
 * The input is taken as Nothing, so mapInput can never return: casting any input to it throws.
 */
class UiStateItemMapper(
    textFormatter: TextFormatter,
    cellPadding: Int
) : BaseListMapper(textFormatter, cellPadding) {

    // There is no input that can be mapped to a ui state for this list.
    override fun mapInput(mapperInputData: Any?): Any? = mapperInputData as Nothing

    /**
     * Adds the 12 spacer, then always throws NullPointerException, so this method never returns a
     * list.
     */
    override fun loadItems(source: Any?): List<Any> {
        return mutableListOf<Any>().apply {
            add(AdapterItemFactory.createSpaceItem(CommonAdapterItemType.SPACE_12))
            // No ui state is expected to reach this mapping.
            throw NullPointerException()
        }
    }

}
