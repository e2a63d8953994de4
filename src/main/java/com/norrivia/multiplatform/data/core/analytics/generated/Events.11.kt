package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {

    // Serializable payload for the bet builder bet-slip event that reports a successful add.
    // The secondary constructor fills in the fixed name, category and owner values.
    @Serializable
    data class BetBuilderJalvedorEventAddSuccess(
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
        /**
         * Calls with just the eight event fields resolve here, because the primary constructor
         * needs all thirteen; action and label stay null unless given. The fixed name, category
         * and owner are primary-constructor properties, so they are serialized like any other
         * field.
         */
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
        ) : this(matchId, sportId, tournamentId, status, condition, pick, odd, numberOfLegs, "Bet_Builder_Jalvedor_Event_Add_Success", action, "BetBuilder", "offer", label)
    }

}
