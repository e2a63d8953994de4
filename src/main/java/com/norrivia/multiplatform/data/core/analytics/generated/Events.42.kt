package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {
    /**
     * Only type and the fixed name are non-null.
     */
    @Serializable
    data class JalvedorType(
        @SerialName("type")
        val type: String,
        @SerialName("label")
        override val label: String?,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
    ) : EventPayload() {
        // Fills the fixed event name, action, category and owner.
        constructor(type: String, label: String? = null) :
            this(type, label, "Jalvedor_Type", "SelectJalvedorType", "Betting", "bmb")
    }

    /**
     * Every property of the primary constructor is a String?, or a field of the same kind, so
     * reordering it silently swaps values passed by position from the secondary constructor. All
     * arguments of the secondary constructor default to null.
     */
    @Serializable
    data class BetswipeInteraction(
        @SerialName("odd_id")
        val oddId: String?,
        @SerialName("betswipe_interaction_action")
        val betswipeInteractionAction: BetswipeInteractionAction?,
        @SerialName("type")
        val type: BetswipeInteractionType?,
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
        // Fills the fixed event name, category and owner.
        constructor(
            oddId: String? = null,
            betswipeInteractionAction: BetswipeInteractionAction? = null,
            type: BetswipeInteractionType? = null,
            action: String? = null,
            label: String? = null,
        ) : this(oddId, betswipeInteractionAction, type, "betswipe_interaction", action, "clickstream", "social", label)
    }
}
