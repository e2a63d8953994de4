/*
 * Holds quick link display states in one list, under quickLinkWrapperUiState.
 */
package home

data class HomeQuickLinksListUiState(
    val quickLinkWrapperUiState: List<HomeQuickLinkUiState>,
)
