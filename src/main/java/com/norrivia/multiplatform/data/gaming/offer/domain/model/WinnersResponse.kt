/*
 * Pairs a list of RecentWin entries with a separately stored totalCount.
 */
package com.norrivia.multiplatform.data.gaming.offer.domain.model

data class WinnersResponse(
    val totalCount: Int,
    val winners: List<RecentWin>,
)
