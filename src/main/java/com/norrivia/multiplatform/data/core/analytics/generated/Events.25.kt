package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {

    /**
     * The three ids serialize under snake_case keys, while the other fields keep their property
     * names.
     */
    @Serializable
    data class BetBuilderOnboardingBuildNow internal constructor(
        @SerialName("match_id") val matchId: String,
        @SerialName("sport_id") val sportId: String,
        @SerialName("tournament_id") val tournamentId: String,
        val status: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        /**
         * Callers outside the module can only use this constructor, so for them name, category and
         * owner are fixed to the values below.
         */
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
            name = "Bet_Builder_Onboarding_Build_Now",
            action = action,
            category = "BetBuilder",
            owner = "offer",
            label = label,
        )
    }

}
