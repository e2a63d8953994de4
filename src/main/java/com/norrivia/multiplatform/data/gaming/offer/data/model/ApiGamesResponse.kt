/*
 * Decodes one page of games together with the total count.
 */
package com.norrivia.multiplatform.data.gaming.offer.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ApiGamesResponse(
    val totalCount: Int,
    @SerialName("items")
    val games: List<ApiGame>,
)
