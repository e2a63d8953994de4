package home

/**
 * It uses the same element type as HomeQuickLinksListUiState, under another property name.
 */
data class HomeQuickLinksUiState(
    val links: List<HomeQuickLinkUiState>,
)
