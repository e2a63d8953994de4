package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Groups analytics event payloads as nested serializable classes.
 */
object Events {
    /**
     * Serialized keys come from the SerialName values, so match_id and MarketId keep their
     * differing styles. Properties without SerialName, such as status and position, are keyed by
     * their Kotlin names, so renaming them changes the output.
     */
    @Serializable
    data class BetBuilderLegAdd(
        @SerialName("match_id") val matchId: String,
        @SerialName("sport_id") val sportId: String,
        @SerialName("tournament_id") val tournamentId: String,
        val status: String,
        @SerialName("MarketId") val marketId: String,
        @SerialName("MarketName") val marketName: String,
        @SerialName("Pick") val pick: String,
        @SerialName("Odd") val odd: String,
        val position: Int,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed event name, category and owner of this event.
        constructor(
            matchId: String,
            sportId: String,
            tournamentId: String,
            status: String,
            marketId: String,
            marketName: String,
            pick: String,
            odd: String,
            position: Int,
            action: String? = null,
            label: String? = null,
        ) : this(
            matchId,
            sportId,
            tournamentId,
            status,
            marketId,
            marketName,
            pick,
            odd,
            position,
            "Bet_Builder_Leg_Add",
            action,
            "BetBuilder",
            "offer",
            label,
        )
    }
}
