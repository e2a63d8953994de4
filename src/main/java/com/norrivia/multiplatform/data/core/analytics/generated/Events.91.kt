package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {

    /**
     * The serializer works through the primary constructor, so a decoded event keeps whatever
     * name, category and owner the JSON holds, not the fixed values the secondary constructor
     * sets. JSON keys are the SerialName strings, and availableMarketIdList is sent as a single
     * string.
     */
    @Serializable
    data class MEBBMarketCategoryClick(
        @SerialName("match_id")
        val matchId: String,
        @SerialName("position")
        val position: Int,
        @SerialName("market_category")
        val marketCategory: String,
        @SerialName("available_market_id_list")
        val availableMarketIdList: String,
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

        // Fills in the fixed event name, category and owner of this event.
        constructor(
            matchId: String,
            position: Int,
            marketCategory: String,
            availableMarketIdList: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            matchId = matchId,
            position = position,
            marketCategory = marketCategory,
            availableMarketIdList = availableMarketIdList,
            name = "MEBB_Market_Category_Click",
            action = action,
            category = "BetBuilder",
            owner = "BMB",
            label = label,
        )
    }
}
