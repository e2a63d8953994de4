package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Generated analytics event payloads.
 */
public object Events {

    /**
     * Serialized keys are mixed on purpose: most are snake_case, but "MarketId" and "Odd" are
     * PascalCase and position keeps its property name. Renaming one changes the payload key.
     */
    @Serializable
    public data class MEBBLegRemove(
        @SerialName("match_id")
        public val matchId: String,
        public val position: Int,
        @SerialName("market_category")
        public val marketCategory: String,
        @SerialName("available_market_id_list")
        public val availableMarketIdList: String,
        @SerialName("MarketId")
        public val marketId: String,
        @SerialName("market_position")
        public val marketPosition: Int,
        @SerialName("odd_id")
        public val oddId: String,
        @SerialName("Odd")
        public val odd: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fixes name, category and owner to this event's constants so callers can't send other
         * values. Action and label default to null.
         */
        public constructor(
            matchId: String,
            position: Int,
            marketCategory: String,
            availableMarketIdList: String,
            marketId: String,
            marketPosition: Int,
            oddId: String,
            odd: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            matchId = matchId,
            position = position,
            marketCategory = marketCategory,
            availableMarketIdList = availableMarketIdList,
            marketId = marketId,
            marketPosition = marketPosition,
            oddId = oddId,
            odd = odd,
            name = "MEBB_Leg_Remove",
            action = action,
            category = "BetBuilder",
            owner = "BMB",
            label = label,
        )
    }
}
