package home

import common.result.BingoProvider

/**
 * Quick link data arrives wrapped in BingoProvider with a non-null userId.
 */
data class HomeQuickLinksMapperInputModel(
    val quickLinksResult: BingoProvider<List<UserQuickLinkData>>,
    val userId: String,
)
