package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {

    /**
     * Serialized keys are the snake_case names in SerialName; fields without one, such as status
     * and the overridden ones, keep their property names. The primary constructor carries every
     * field so kotlinx.serialization can encode and decode all of them, while callers normally use
     * the shorter constructor below.
     */
    @Serializable
    public data class MatchDetailsOddsLoaded(
        @SerialName("has_superbets")
        public val hasSuperbets: String,
        @SerialName("has_bet_builder")
        public val hasBetBuilder: String,
        @SerialName("sport_id")
        public val sportId: String,
        @SerialName("tournament_id")
        public val tournamentId: String,
        @SerialName("match_id")
        public val matchId: String,
        public val status: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        // Fills in the fixed event name, action, category and owner
        public constructor(
            hasSuperbets: String,
            hasBetBuilder: String,
            sportId: String,
            tournamentId: String,
            matchId: String,
            status: String,
            label: String? = null
        ) : this(
            hasSuperbets,
            hasBetBuilder,
            sportId,
            tournamentId,
            matchId,
            status,
            "Match_Details_Odds_Loaded",
            "oddsLoaded",
            "BetBuilder",
            "-",
            label
        )
    }

    /**
     * Only status and label vary; the secondary constructor fixes name, action, category and
     * owner.
     */
    @Serializable
    public data class MatchPin(
        public val status: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        // Fills in the fixed event name, action, category and owner
        public constructor(
            status: String,
            label: String? = null
        ) : this(status, "Match_Pin", "pin", "SportOffer", "-", label)
    }

}
