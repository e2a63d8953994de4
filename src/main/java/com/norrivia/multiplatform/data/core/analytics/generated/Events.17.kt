package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {

    /**
     * The sport, tournament and match ids serialize under snake_case keys, so renaming these
     * properties keeps the same wire names.
     */
    @Serializable
    data class BetBuilderEventCardLabel(
        val location: String,
        @SerialName("sport_id") val sportId: String,
        @SerialName("tournament_id") val tournamentId: String,
        @SerialName("match_id") val matchId: String,
        val status: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * This constructor fixes name, category and owner to constant values so callers cannot
         * vary them. Action and label default to null when omitted.
         */
        constructor(
            location: String,
            sportId: String,
            tournamentId: String,
            matchId: String,
            status: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            location = location,
            sportId = sportId,
            tournamentId = tournamentId,
            matchId = matchId,
            status = status,
            name = "Bet_Builder_Event_Card_Label",
            action = action,
            category = "BetBuilder",
            owner = "-",
            label = label,
        )
    }
}
