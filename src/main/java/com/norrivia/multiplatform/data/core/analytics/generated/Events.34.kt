package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {

    @Serializable
    data class JalvedorBonusToggle(
        @SerialName("toggleAction")
        val toggleAction: String,
        @SerialName("label")
        override val label: String?,
        @SerialName("bonusName")
        val bonusName: String,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
    ) : EventPayload() {

        // Fills in the fixed event name, category and owner of this event.
        constructor(
            toggleAction: String,
            label: String? = null,
            bonusName: String,
            action: String? = null,
        ) : this(toggleAction, label, bonusName, "Jalvedor_bonus_toggle", action, "Betting", "bonus_and_comms")
    }

}
