/*
 * Builds list screen state from raw input: a subclass converts the input with mapInput, loadItems
 * turns the result into items, and a state from emptyState is attached only when the item list is
 * empty.
 */
package base.list

import app.navigation4.ItemsWithEmptyState
import localization3.TextFormatter
import extensions.ifTrue

abstract class BaseListMapper(localizationManager: TextFormatter, mapperKindData: Int = 0)
    : BaseUiMapper(localizationManager, mapperKindData) {


    open fun toListUiState(mapperInputData: Any?): BaseListUiState {
        val source = mapInput(mapperInputData)
        val items = loadItems(source)
        // Emptiness is checked here with isEmpty directly, not through isListEmpty, so overriding
        // that hook changes only toItemsWithEmptyState.
        val emptyScreenUiState = items.takeIf { it.isEmpty() }?.let { emptyState(mapperInputData) }

        return BaseListUiState(items, emptyScreenUiState)
    }

    open fun toItemsWithEmptyState(mapperInputData: Any?): ItemsWithEmptyState {
        val sourceData = mapInput(mapperInputData)
        val updatedList = loadItems(sourceData)
        val emptyScreenUiState = ifTrue(isListEmpty(updatedList)) { emptyState(mapperInputData) }

        return ItemsWithEmptyState(
            items = updatedList,
            emptyScreenUiState = emptyScreenUiState
        )
    }

    abstract fun mapInput(mapperInputData: Any?): Any?

    abstract fun loadItems(source: Any?): List<Any>

    open fun isListEmpty(items: List<Any>): Boolean = items.isEmpty()
}
