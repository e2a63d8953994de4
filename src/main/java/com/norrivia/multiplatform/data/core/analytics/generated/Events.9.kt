package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

public object Events {
    /**
     * Serialized keys are mostly snake_case, but pick and odd are written as "Pick" and "Odd", so
     * renaming the properties leaves the keys unchanged.
     */
    @Serializable
    public data class BetBuilderJalvedorEventAdd(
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
         * Fixes name, category and owner for this event, so callers supply only the match data
         * plus an optional action and label, both null when omitted.
         */
        public constructor(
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
        ) : this(matchId, sportId, tournamentId, status, condition, pick, odd, numberOfLegs, name = "Bet_Builder_Jalvedor_Event_Add", action = action, category = "BetBuilder", owner = "offer", label = label)
    }

}
