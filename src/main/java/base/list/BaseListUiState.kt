/*
 * Pairs list items with an optional empty-screen state for the list.
 */
package base.list

import empty.screen.EmptyScreenUiState

data class BaseListUiState(
        @JvmField
        val items: List<Any?>,
        @JvmField
        val emptyScreenUiState: EmptyScreenUiState?
)
