package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {
    /* Bet builder market click
        {
          "match_id": "{MatchId}",
          "position": 0,
          "market_category": "{marketCategory}",
          "available_market_id_list": "['1','2']",
          "MarketId": "1",
          "market_position": 1
        }
    */
    @Serializable
    data class MEBBMarketClick(
        @SerialName("match_id")
        val matchId: String,
        @SerialName("position")
        val position: Int,
        @SerialName("market_category")
        val marketCategory: String,
        @SerialName("available_market_id_list")
        val availableMarketIdList: String,
        @SerialName("MarketId")
        val marketId: String,
        @SerialName("market_position")
        val marketPosition: Int,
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

        // Fills in the fixed event name, category and owner.
        constructor(
            matchId: String,
            position: Int,
            marketCategory: String,
            availableMarketIdList: String,
            marketId: String,
            marketPosition: Int,
            action: String? = null,
            label: String? = null,
        ) : this(
            matchId = matchId,
            position = position,
            marketCategory = marketCategory,
            availableMarketIdList = availableMarketIdList,
            marketId = marketId,
            marketPosition = marketPosition,
            name = "MEBB_Market_Click",
            action = action,
            category = "BetBuilder",
            owner = "BMB",
            label = label,
        )
    }
}
