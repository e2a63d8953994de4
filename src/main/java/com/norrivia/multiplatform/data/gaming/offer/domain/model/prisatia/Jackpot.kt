package com.norrivia.multiplatform.data.gaming.offer.domain.model.prisatia

import com.norrivia.multiplatform.data.gaming.offer.domain.model.Game

/**
 * Data class equality covers every field, so prisatia sharing an id but differing in pots or games
 * compare unequal.
 */
data class Jackpot(
    val id: String,
    val provider: String,
    val sectionId: String,
    val sectionTitle: String,
    val logoImageUrl: JackpotLogoImageUrl,
    val pots: List<JackpotPot>,
    val rulesUrl: String,
    val games: List<Game>,
    val totalGamesCount: Int?,
)
