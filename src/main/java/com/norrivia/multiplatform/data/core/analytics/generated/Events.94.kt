package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Silences unused-declaration warnings for event classes that no call site constructs.
 */
@Suppress("unused")
object Events {

    /**
     * The odd field is written under the capitalized key "Odd", unlike the snake_case keys beside
     * it. Changing any SerialName changes the serialized payload. The primary constructor still
     * accepts any name, category and owner.
     */
    @Serializable data class MEBBSummary(
        @SerialName("match_count") val matchCount: Int,
        @SerialName("match_with_odds_list") val matchWithOddsList: String,
        @SerialName("new_state") val newState: String,
        @SerialName("Odd") val odd: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed event name, category and owner.
        constructor(
            matchCount: Int,
            matchWithOddsList: String,
            newState: String,
            odd: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            matchCount = matchCount,
            matchWithOddsList = matchWithOddsList,
            newState = newState,
            odd = odd,
            name = "MEBB_Summary",
            action = action,
            category = "BetBuilder",
            owner = "BMB",
            label = label,
        )
    }

}
