package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {

    /**
     * Emitted keys come from the SerialName values, not the property names. "Pick" and "Odd" are
     * capitalised, unlike the other keys, so they must keep that exact case. The secondary
     * constructor below is the only path that fixes name, category and owner. The primary
     * constructor lets callers set any values.
     */
    @Serializable
    data class BetBuilderSummaryClear(
        @SerialName("match_id") val matchId: String,
        @SerialName("sport_id") val sportId: String,
        @SerialName("tournament_id") val tournamentId: String,
        @SerialName("status") val status: String,
        @SerialName("condition") val condition: String,
        @SerialName("Pick") val pick: String,
        @SerialName("Odd") val odd: String,
        @SerialName("number_of_legs") val numberOfLegs: Int,
        @SerialName("name") override val name: String,
        @SerialName("action") override val action: String?,
        @SerialName("category") override val category: String?,
        @SerialName("owner") override val owner: String?,
        @SerialName("label") override val label: String?,
    ) : EventPayload() {

        // Fills in the fixed event name, category and owner.
        constructor(
            matchId: String,
            sportId: String,
            tournamentId: String,
            status: String,
            condition: String,
            pick: String,
            odd: String,
            numberOfLegs: Int,
            action: String? = null,
            label: String? = null,
        ) : this(
            matchId,
            sportId,
            tournamentId,
            status,
            condition,
            pick,
            odd,
            numberOfLegs,
            "Bet_Builder_Summary_Clear",
            action,
            "BetBuilder",
            "offer",
            label,
        )
    }
}
