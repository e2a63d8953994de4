/*
 * Maps filter-picker arguments to per-filter UI states, then to adapter items. mapInput marks
 * which filter is selected; loadItems turns each state into a FILTER view-type item with a stable
 * id.
 */
package app.screen

import app.filters.picker.FiltersPickerFilterUiState
import app.push.toAdapterItem
import app.push.withId
import base.list.BaseListMapper
import com.norrivia.common.dialog.filters.model.argsdata.FiltersPickerArgsData
import com.norrivia.common.dialog.filters.ui.viewholder.FiltersPickerViewType
import filters2.FiltersPickerUiStateWrapper
import localization3.TextFormatter

class FiltersPickerMapper(
    localizationManager: TextFormatter,
    type: Int
) : BaseListMapper(localizationManager, type) {

    override fun mapInput(mapperInputData: Any?): Any? {
        val input = mapperInputData as FiltersPickerArgsData
        return FiltersPickerUiStateWrapper(
            filters = input.filters.filters.map { filter ->
                FiltersPickerFilterUiState(
                    filter = filter,
                    isSelected = filter.id == input.filters.selectedFilter?.id,
                    showSelectedIcon = input.showSelectedIcon,
                )
            },
        )
    }

    override fun loadItems(source: Any?): List<Any> {
        val uiState = source as FiltersPickerUiStateWrapper
        return buildList {
            uiState.filters.forEachIndexed { index, filter ->
                add(
                    FiltersPickerViewType.FILTER.toAdapterItem(filter)
                        .withId("${filter.filter.id}_$index"),
                )
            }
        }
    }
}
