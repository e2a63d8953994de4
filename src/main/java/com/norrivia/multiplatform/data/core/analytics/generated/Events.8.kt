package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {
    @Serializable
    data class BetBuilderBetInfo(
        @SerialName("match_id") val matchId: String,
        @SerialName("sport_id") val sportId: String,
        @SerialName("tournament_id") val tournamentId: String,
        @SerialName("status") val status: String,
        @SerialName("MarketId") val marketId: String,
        @SerialName("MarketName") val marketName: String,
        @SerialName("new_state") val newState: String,
        @SerialName("name") override val name: String,
        @SerialName("action") override val action: String?,
        @SerialName("category") override val category: String?,
        @SerialName("owner") override val owner: String?,
        @SerialName("label") override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed name, category and owner of this event.
        constructor(
            matchId: String,
            sportId: String,
            tournamentId: String,
            status: String,
            marketId: String,
            marketName: String,
            newState: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            matchId,
            sportId,
            tournamentId,
            status,
            marketId,
            marketName,
            newState,
            "Bet_Builder_Bet_Info",
            action,
            "BetBuilder",
            "offer",
            label,
        )
    }

}
