package home

/**
 * The home quick-links section: one adapter item per link (QuickLinksMapper.toQuickLinkItems), for
 * the section's own list.
 */
data class HomeQuickLinksUiState(
    val links: List<Any>,
)
