/*
 * Serializable winners page: a totalCount plus the JSON "items" array, exposed in Kotlin as
 * winners.
 */
package com.norrivia.multiplatform.data.gaming.offer.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ApiWinnersResponse(
    val totalCount: Int,
    @SerialName("items") val winners: List<ApiRecentWin>,
)
