package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Analytics event payloads.
 */
object Events {

    @Serializable
    data class MEBBSummaryClear(
        @SerialName("match_count") val matchCount: Int,
        @SerialName("match_with_odds_list") val matchWithOddsList: String,
        @SerialName("match_with_status_list") val matchWithStatusList: String,
        @SerialName("Odd") val odd: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        // Fills in the event's fixed name, category and owner.
        constructor(
            matchCount: Int,
            matchWithOddsList: String,
            matchWithStatusList: String,
            odd: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            matchCount = matchCount,
            matchWithOddsList = matchWithOddsList,
            matchWithStatusList = matchWithStatusList,
            odd = odd,
            name = "MEBB_Summary_Clear",
            action = action,
            category = "BetBuilder",
            owner = "BMB",
            label = label,
        )
    }

}
