package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {

    /**
     * Only the four result fields carry snake_case keys; the inherited fields serialize under
     * their property names.
     */
    @Serializable
    data class MEBBJalvedorEventAddResult(
        /** "Failure match count" */
        @SerialName("failure_match_count")
        val failureMatchCount: Int,
        @SerialName("failure_match_with_bb_odd_id_list")
        val failureMatchWithBbOddIdList: String,
        /** "Match count" */
        @SerialName("match_count")
        val matchCount: Int,
        @SerialName("match_with_bb_odd_id_list")
        val matchWithBbOddIdList: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        /**
         * Fixes name, category and owner to this event's constants, so callers supply only the
         * counts, the id lists and optionally action and label, which default to null.
         */
        constructor(
            failureMatchCount: Int,
            failureMatchWithBbOddIdList: String,
            matchCount: Int,
            matchWithBbOddIdList: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            failureMatchCount,
            failureMatchWithBbOddIdList,
            matchCount,
            matchWithBbOddIdList,
            "MEBB_Jalvedor_Event_Add_Result",
            action,
            "BetBuilder",
            "BMB",
            label,
        )
    }
}
