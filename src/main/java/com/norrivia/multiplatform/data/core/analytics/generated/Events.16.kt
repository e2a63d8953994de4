package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Groups event payload types, each nested class extending EventPayload.
 */
object Events {
    @Serializable
    data class BetBuilderCrossSellingSBBanner(
        @SerialName("sport_id")
        val sportId: String,
        @SerialName("tournament_id")
        val tournamentId: String,
        @SerialName("match_id")
        val matchId: String,
        @SerialName("status")
        val status: String,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
        @SerialName("label")
        override val label: String?,
    ) : EventPayload() {
        // Fills in the event's fixed name, category and owner.
        constructor(
            sportId: String,
            tournamentId: String,
            matchId: String,
            status: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            sportId = sportId,
            tournamentId = tournamentId,
            matchId = matchId,
            status = status,
            name = "Bet_Builder_Cross_Selling_SB_Banner",
            action = action,
            category = "BetBuilder",
            owner = "-",
            label = label,
        )
    }
}
