/*
 * Carries a section's payload: total count, more flag, ApiJackpot list and a game list read from
 * the gamesPreview key.
 */
package com.norrivia.multiplatform.data.gaming.offer.data.model

import com.norrivia.multiplatform.data.gaming.offer.data.model.prisatia.ApiJackpot
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * These nullable fields have no defaults, so under default Json settings each key must appear.
 */
@Serializable
internal data class ApiSectionContext(
    val totalCount: Int?,
    val hasMore: Boolean?,
    @SerialName("gamesPreview") val games: List<ApiGame>?,
    val prisatia: List<ApiJackpot>?,
)
