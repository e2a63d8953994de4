package home

/**
 * userId is a non-null String here, unlike the nullable analytics userId.
 */
data class HomeQuickLinksListMapperInputModel(
    val quickLinks: List<HomeQuickLinkUiState>,
    val userId: String
)
