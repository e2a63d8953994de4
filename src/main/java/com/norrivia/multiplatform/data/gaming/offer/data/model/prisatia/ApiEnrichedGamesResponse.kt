/*
 * Holds one decoded page of enriched games together with their overall count.
 */
package com.norrivia.multiplatform.data.gaming.offer.data.model.prisatia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiEnrichedGame

/**
 * The JSON key "items" fills games, and totalCount is read as a separate number.
 */
@Serializable
internal data class ApiEnrichedGamesResponse(
    val totalCount: Int,
    @SerialName("items") val games: List<ApiEnrichedGame>,
)
