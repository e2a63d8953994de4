/*
 * Mapper input with quick links wrapped in BingoProvider and a non-null user id.
 */
package home

import common.result.BingoProvider
import quicklink2.QuickLink

data class HomeQuickLinksMapperInputModel(
    val quickLinksResult: BingoProvider<List<QuickLink>>,
    val userId: String,
)
