/*
 * Content state carrying the tab bar and pages, printed as Details(...).
 */
package app.dispatch

import tabbar.TabBarUiState

data class DetailsState(
    val tabBar: TabBarUiState,
    val pages: List<JackpotDetailsTab>,
) : ContentState() {
    override fun toString(): String = "Details(tabBar=$tabBar, pages=$pages)"
}
