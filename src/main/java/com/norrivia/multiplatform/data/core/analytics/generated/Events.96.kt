package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Groups the event payload types; each nested class extends EventPayload.
 */
object Events {
    @Serializable
    data class MEBBSummaryEventHeaderClick(
        @SerialName("match_count")
        val matchCount: Int,
        @SerialName("match_id")
        val matchId: String,
        @SerialName("match_with_odds_list")
        val matchWithOddsList: String,
        @SerialName("new_state")
        val newState: String,
        @SerialName("Odd")
        val odd: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        // Fills in the fixed name, category and owner of this event.
        constructor(
            matchCount: Int,
            matchId: String,
            matchWithOddsList: String,
            newState: String,
            odd: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            matchCount,
            matchId,
            matchWithOddsList,
            newState,
            odd,
            "MEBB_Summary_Event_Header_Click",
            action,
            "BetBuilder",
            "BMB",
            label,
        )
    }

}
