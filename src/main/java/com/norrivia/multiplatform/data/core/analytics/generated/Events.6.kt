package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Groups the serializable event payload types.
 */
object Events {

    /**
     * Serializes with snake_case keys for the ids, while status and the inherited fields keep
     * their property names. The primary constructor accepts any name, category and owner, so only
     * the secondary one guarantees the fixed values.
     */
    @Serializable
    data class BetBuilderBanner(
        @SerialName("match_id")
        val matchId: String,
        @SerialName("sport_id")
        val sportId: String,
        @SerialName("tournament_id")
        val tournamentId: String,
        val status: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed name, category and owner of this event.
        constructor(
            matchId: String,
            sportId: String,
            tournamentId: String,
            status: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            matchId = matchId,
            sportId = sportId,
            tournamentId = tournamentId,
            status = status,
            name = "Bet_Builder_Banner",
            action = action,
            category = "BetBuilder",
            owner = "offer",
            label = label,
        )
    }

}
