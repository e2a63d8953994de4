package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {

    /**
     * Serialization uses the primary constructor, so the fixed name, category and owner are
     * written too.
     */
    @Serializable
    data class MEBBUnavailableRemove(
        @SerialName("match_count")
        val matchCount: Int,
        @SerialName("match_with_odds_list")
        val matchWithOddsList: String,
        @SerialName("match_with_status_list")
        val matchWithStatusList: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {

        /**
         * Fixes name, category and owner so every use reports the same event; only action and
         * label vary, defaulting to null.
         */
        constructor(
            matchCount: Int,
            matchWithOddsList: String,
            matchWithStatusList: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            matchCount = matchCount,
            matchWithOddsList = matchWithOddsList,
            matchWithStatusList = matchWithStatusList,
            name = "MEBB_Unavailable_Remove",
            action = action,
            category = "BetBuilder",
            owner = "BMB",
            label = label
        )
    }

    @Serializable
    data class MarketFavourite(
        val marketName: String,
        val sportID: Int,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {

        /**
         * Unlike the bet builder event, action is fixed and category is left to the caller.
         */
        constructor(
            marketName: String,
            sportID: Int,
            category: String? = null,
            label: String? = null,
        ) : this(
            marketName = marketName,
            sportID = sportID,
            name = "Market_Favourite",
            action = "favourite",
            category = category,
            owner = "engineering_sports",
            label = label
        )
    }
}
