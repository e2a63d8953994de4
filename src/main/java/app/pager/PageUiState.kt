/*
 * Base state for a tab screen: the page list and an optional empty-screen state.
 */
package app.pager

import empty.screen.EmptyScreenUiState

abstract class PageUiState(pages: ArrayList<*>) {
    abstract val pages: List<*>

    open val emptyScreenUiState: EmptyScreenUiState? = null
}
