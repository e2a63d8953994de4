/*
 * A click on a table's details; the expansion flag, user and promotion may be null.
 */
package promotion.restriction

import promotion.available.ActionBase

data class DetailsClick(
    val tableId: String,
    val isTableExpanded: Boolean?,
    val userId: String?,
    val promotionId: String?,
) : ActionBase()
