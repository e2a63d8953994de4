package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {

    /**
     * Keys are written as match_id and new_state. Decoding goes through the primary constructor,
     * so a decoded event keeps whatever name, category and owner its payload carried.
     */
    @Serializable
    data class MEBBEventHeaderClick(
        @SerialName("match_id")
        val matchId: String,
        val position: Int,
        @SerialName("new_state")
        val newState: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        // Fills in the fixed name, category and owner of this event.
        constructor(
            matchId: String,
            position: Int,
            newState: String,
            action: String? = null,
            label: String? = null,
        ) : this(matchId, position, newState, "MEBB_Event_Header_Click", action, "BetBuilder", "BMB", label)
    }
}
