/*
 * Mapper input with a plain QuickLink list and a non-null user id.
 */
package home

import quicklink2.QuickLink

data class HomeQuickLinksListMapperInputModel(
    val quickLinks: List<QuickLink>,
    val userId: String
)
