package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

// SuperAdvantage tooltip hide and show event payloads.
object Events {
    /**
     * Serialization uses the primary constructor, so the fixed strings are encoded with every
     * payload.
     */
    @Serializable
    data class SuperAdvantageHideTooltip(
        val sportId: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fixes name, action, category and owner for this event, so callers supply only sportId
         * and an optional label, which defaults to null.
         */
        constructor(sportId: String, label: String? = null) : this(
            sportId,
            "SuperAdvantage_HideTooltip",
            "Share",
            "PostBet",
            "postbet",
            label,
        )
    }

    @Serializable
    data class SuperAdvantageShowTooltip(
        val sportId: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Same fixed values as the hide event except the name.
         */
        constructor(sportId: String, label: String? = null) : this(
            sportId,
            "SuperAdvantage_ShowTooltip",
            "Share",
            "PostBet",
            "postbet",
            label,
        )
    }
}
