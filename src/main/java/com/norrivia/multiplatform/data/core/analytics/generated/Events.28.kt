package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {
    /**
     * The serialized keys come from SerialName, not property names, so their mixed casing must
     * stay as written. Renaming a property leaves the payload unchanged.
     */
    @Serializable
    data class BetCreatorAdd(
        @SerialName("sport_id") val sportId: String,
        @SerialName("MarketId") val marketId: String,
        @SerialName("Odd") val odd: String,
        @SerialName("Number") val number: Int,
        @SerialName("position") val position: Int,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        /**
         * Callers pass only the event-specific fields. This constructor always fixes name,
         * category and owner to this event's constants, and leaves action and label null unless
         * given.
         */
        constructor(
            sportId: String,
            marketId: String,
            odd: String,
            number: Int,
            position: Int,
            action: String? = null,
            label: String? = null
        ) : this(
            sportId = sportId,
            marketId = marketId,
            odd = odd,
            number = number,
            position = position,
            name = "BetCreator_Add",
            action = action,
            category = "PostBet",
            owner = "tickets",
            label = label
        )
    }

}
