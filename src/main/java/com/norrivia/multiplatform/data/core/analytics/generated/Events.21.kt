package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Groups the analytics event payload classes, each serialized with kotlinx.serialization.
 */
object Events {

    /**
     * The SerialName values, a mix of snake_case and PascalCase, are the serialized keys, so
     * renaming a property leaves the output unchanged. Name, category and owner are
     * primary-constructor properties, so they are serialized with each event.
     */
    @Serializable
    data class BetBuilderLegUncombinableTap(
        @SerialName("match_id") val matchId: String,
        @SerialName("sport_id") val sportId: String,
        @SerialName("tournament_id") val tournamentId: String,
        val status: String,
        @SerialName(value="MarketId") val marketId: String,
        @SerialName(value="MarketName") val marketName: String,
        @SerialName(value="Pick") val pick: String,
        @SerialName(value="Odd") val odd: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        // Fills in the fixed event name, category and owner.
        constructor(
            matchId: String, sportId: String, tournamentId: String, status: String, marketId: String, marketName: String, pick: String, odd: String,
            action: String? = null,
            label: String? = null
        ) : this(matchId, sportId, tournamentId, status, marketId, marketName, pick, odd, "Bet_Builder_Leg_Uncombinable_Tap", action, "BetBuilder", "offer", label)
    }

}
