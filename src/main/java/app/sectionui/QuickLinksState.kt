/*
 * Holds the home quick links list UI state; toString labels it QuickLinks.
 */
package app.sectionui

import home.HomeQuickLinksListUiState

internal data class QuickLinksState(
    val itemsUiState: HomeQuickLinksListUiState
) : SectionUiState() {
    override fun toString(): String = "QuickLinks(itemsUiState=$itemsUiState)"
}
