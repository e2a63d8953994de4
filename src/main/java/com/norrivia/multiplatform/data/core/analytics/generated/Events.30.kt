package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Holds the generated analytics event payloads, among them the bet creator payloads
// BetCreatorGenerate and BetCreatorParameters.
object Events {


    @Serializable
    data class BetCreatorGenerate(
        @SerialName("OddValue")
        val oddValue: String,
        @SerialName("TotalOdds")
        val totalOdds: String,
        val type: String,
        @SerialName("sport_id")
        val sportId: String,
        @SerialName("MarketId")
        val marketId: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fixes name, category and owner so callers pass only event data; action and label stay
         * null unless given.
         */
        constructor(
            oddValue: String,
            totalOdds: String,
            type: String,
            sportId: String,
            marketId: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            oddValue = oddValue,
            totalOdds = totalOdds,
            type = type,
            sportId = sportId,
            marketId = marketId,
            name = "BetCreator_Generate",
            action = action,
            category = "PostBet",
            owner = "tickets",
            label = label,
        )
    }


    @Serializable
    data class BetCreatorParameters(
        val source: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Same fixed category and owner as BetCreatorGenerate, with its own event name.
         */
        constructor(
            source: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            source = source,
            name = "BetCreator_Parameters",
            action = action,
            category = "PostBet",
            owner = "tickets",
            label = label,
        )
    }

}
