/*
 * Pairs a loaded flag with the quick links list state, which may be null.
 */
package home

data class HomeQuickLinksWrapperUiState(
    val isLoaded: Boolean,
    val quickLinks: HomeQuickLinksListUiState?
)
