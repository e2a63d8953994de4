package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {
    /**
     * Serialized under the key "Odd"; other fields keep their property names.
     */
    @Serializable
    data class BetCreatorRangeMax(
        @SerialName("Odd") val odd: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Fixes name, category and owner, so callers pass only the odd plus an optional action and
         * label.
         */
        constructor(odd: String, action: String? = null, label: String? = null) :
            this(odd, "BetCreator_Range_Max", action, "PostBet", "tickets", label)
    }

    @Serializable
    data class BetCreatorRangeMin(
        @SerialName("Odd") val odd: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Same fixed category and owner as the max event; only the name differs.
         */
        constructor(odd: String, action: String? = null, label: String? = null) :
            this(odd, "BetCreator_Range_Min", action, "PostBet", "tickets", label)
    }

}
