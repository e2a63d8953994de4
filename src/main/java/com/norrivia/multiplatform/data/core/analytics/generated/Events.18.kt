package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {

    /**
     * Ids serialize under snake_case keys; status and the overridden fields keep their property
     * names.
     */
    @Serializable
    data class BetBuilderInfoBannerClose(
        @SerialName("sport_id")
        val sportId: String,
        @SerialName("tournament_id")
        val tournamentId: String,
        @SerialName("match_id")
        val matchId: String,
        val status: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Callers use this to get the fixed name "Bet_Builder_Info_Banner_Close", category
         * "BetBuilder" and owner "-", supplying only event data; action and label default to null.
         */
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
            name = "Bet_Builder_Info_Banner_Close",
            action = action,
            category = "BetBuilder",
            owner = "-",
            label = label,
        )
    }

}
