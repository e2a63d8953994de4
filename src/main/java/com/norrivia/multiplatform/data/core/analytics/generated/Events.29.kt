package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {
    @Serializable
    data class BetCreatorAddAll(
        @SerialName("sport_id")
        val sportId: String,
        @SerialName("MarketId")
        val marketId: String,
        val numberOfBets: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fixes name "BetCreator_AddAll", category "PostBet" and owner "tickets"; callers supply
         * only action and label, which default to null.
         */
        constructor(
            sportId: String,
            marketId: String,
            numberOfBets: String,
            action: String? = null,
            label: String? = null,
        ) : this(sportId, marketId, numberOfBets, "BetCreator_AddAll", action, "PostBet", "tickets", label)
    }

    @Serializable
    data class BetCreatorBanner(
        val source: String,
        @SerialName("Number")
        val number: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Same fixed category and owner as BetCreatorAddAll, with name "BetCreator_Banner".
         */
        constructor(
            source: String,
            number: String,
            action: String? = null,
            label: String? = null,
        ) : this(source, number, "BetCreator_Banner", action, "PostBet", "tickets", label)
    }

}
