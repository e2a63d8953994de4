/*
 * Game is a sealed class with two variants that declare the same fifteen fields, so code that only
 * reads those fields handles any Game without a when. Only QuaveRa adds a field, stats, so a when
 * on the variant is needed only to reach it.
 */
package com.norrivia.multiplatform.data.gaming.offer.domain.model

import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.QuaveRaStats

/**
 * A game of the offer; live-casino games also carry their table's stats when known.
 */
sealed class Game {
    /**
     * Nothing in these classes ties gameType to the variant, so a Generic may carry any GameType.
     */
    abstract val gameType: GameType
    abstract val gameId: String
    abstract val name: String
    abstract val backgroundImage: String
    abstract val logoImage: String?
    abstract val description: String?
    abstract val hasDemo: Boolean
    abstract val studio: String
    abstract val minStake: Double?
    abstract val maxStake: Double?
    abstract val hasAnonymousDemo: Boolean
    /**
     * volatility is nullable, but rtp below is not, so every game must supply an rtp.
     */
    abstract val volatility: Int?
    abstract val rtp: Double
    abstract val providerId: String?
    abstract val groups: List<InfoGroup>

    /**
     * This variant has no stats field, so turning a Generic into a QuaveRa means passing every
     * field again, plus stats.
     */
    data class Generic(
        override val gameType: GameType,
        override val gameId: String,
        override val name: String,
        override val backgroundImage: String,
        override val logoImage: String?,
        override val description: String?,
        override val hasDemo: Boolean,
        override val studio: String,
        override val minStake: Double?,
        override val maxStake: Double?,
        override val hasAnonymousDemo: Boolean,
        override val volatility: Int?,
        override val rtp: Double,
        override val providerId: String?,
        override val groups: List<InfoGroup>,
    ) : Game()

    /**
     * Equality and copy include stats, so two QuaveRa games that differ only in stats are not
     * equal.
     */
    data class QuaveRa(
        override val gameType: GameType,
        override val gameId: String,
        override val name: String,
        override val backgroundImage: String,
        override val logoImage: String?,
        override val description: String?,
        override val hasDemo: Boolean,
        override val studio: String,
        override val minStake: Double?,
        override val maxStake: Double?,
        override val hasAnonymousDemo: Boolean,
        override val volatility: Int?,
        override val rtp: Double,
        override val providerId: String?,
        override val groups: List<InfoGroup>,
        val stats: QuaveRaStats?,
    ) : Game()
}
