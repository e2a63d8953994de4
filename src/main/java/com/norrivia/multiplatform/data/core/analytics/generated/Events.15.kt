package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

public object Events {
    @Serializable
    public data class BetBuilderConflictingSelectionsR(
        @SerialName("match_id")
        val matchId: String,
        @SerialName("sport_id")
        val sportId: String,
        @SerialName("tournament_id")
        val tournamentId: String,
        @SerialName("status")
        val status: String,
        @SerialName("New")
        val new: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        // Fills in the fixed event name, category and owner of this event.
        public constructor(
            matchId: String,
            sportId: String,
            tournamentId: String,
            status: String,
            new: String,
            action: String? = null,
            label: String? = null
        ) : this(matchId, sportId, tournamentId, status, new, "Bet_Builder_Conflicting_Selections_R", action, "BetBuilder", "offer", label)
    }
}
