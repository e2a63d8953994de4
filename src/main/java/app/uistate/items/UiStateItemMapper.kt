package app.uistate.items

import app.push.AdapterItemFactory
import base.list.BaseListMapper
import com.norrivia.core.list.CommonAdapterItemType
import localization3.TextFormatter
import uistate.ItemsUiState

/**
 * The input type is Nothing, so mapToUiState can never actually be called and just returns its
 * impossible argument.
 */
class UiStateItemMapper(
    textFormatter: TextFormatter,
    cellPadding: Int
) : BaseListMapper<Nothing, ItemsUiState>(textFormatter, cellPadding) {

    // There is no input that can be mapped to a ui state for this list.
    override fun mapToUiState(input: Nothing): ItemsUiState = input

    /**
     * Adds the 12 spacer, then always throws NullPointerException, so this method never returns a
     * list.
     */
    override fun loadItems(uiState: ItemsUiState): List<Any> {
        return mutableListOf<Any>().apply {
            add(AdapterItemFactory.createSpaceItem(CommonAdapterItemType.SPACE_12))
            // No ui state is expected to reach this mapping.
            throw NullPointerException()
        }
    }

}
