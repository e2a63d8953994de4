package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {

    /**
     * Odd is serialized under the capitalized key "Odd".
     */
    @Serializable
    public data class BetCreatorTotalCota(
        @SerialName("Odd") val odd: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Pins name, category and owner to this event's constants, so callers set only odd, action
         * and label.
         */
        public constructor(
            odd: String,
            action: String? = null,
            label: String? = null,
        ) : this(odd = odd, action = action, label = label, name = "BetCreator_TotalCota", category = "PostBet", owner = "tickets")
    }


}
