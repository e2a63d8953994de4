/*
 * Describes one decoded jackpot: its provider and section, a themed logo, its pots, a rules link
 * and a preview of its games.
 */
package com.norrivia.multiplatform.data.gaming.offer.data.model.prisatia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiGame

/**
 * The JSON key "gamesPreview" fills games, and totalGamesCount is carried separately.
 */
@Serializable
internal data class ApiJackpot(
    val id: String?,
    val provider: String?,
    val sectionId: String?,
    val sectionTitle: String?,
    val logoImageUrl: ApiLogoImageUrl?,
    val pots: List<ApiPot>?,
    val rulesUrl: String?,
    @SerialName("gamesPreview") val games: List<ApiGame>?,
    val totalGamesCount: Int?,
)
