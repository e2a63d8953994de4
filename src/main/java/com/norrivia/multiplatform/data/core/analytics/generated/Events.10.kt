package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Holds the serializable analytics event payloads, one nested class per event.
 */
object Events {

    @Serializable
    data class BetBuilderJalvedorEventAddFailed(
        @SerialName("match_id") val matchId: String,
        @SerialName("sport_id") val sportId: String,
        @SerialName("tournament_id") val tournamentId: String,
        val status: String,
        val condition: String,
        @SerialName("Pick") val pick: String,
        @SerialName("Odd") val odd: String,
        @SerialName("number_of_legs") val numberOfLegs: Int,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the event's fixed name, category and owner.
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
            "Bet_Builder_Jalvedor_Event_Add_Failed",
            action,
            "BetBuilder",
            "offer",
            label,
        )
    }
}
