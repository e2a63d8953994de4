package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {
    /**
     * The SerialName strings, including the capitalised "Pick" and "Odd", are the serialized keys,
     * so renaming a property keeps the output unchanged while editing one of those strings changes
     * it. The status field has no SerialName, so its property name is its key.
     */
    @Serializable
    data class BetBuilderJalvedorEventRemove(
        @SerialName("match_id") val matchId: String,
        @SerialName("sport_id") val sportId: String,
        @SerialName("tournament_id") val tournamentId: String,
        val status: String,
        @SerialName("Pick") val pick: String,
        @SerialName("Odd") val odd: String,
        @SerialName("number_of_legs") val numberOfLegs: Int,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        // Fills in the fixed event name, category and owner of this event.
        constructor(
            matchId: String,
            sportId: String,
            tournamentId: String,
            status: String,
            pick: String,
            odd: String,
            numberOfLegs: Int,
            action: String? = null,
            label: String? = null
        ) : this(
            matchId,
            sportId,
            tournamentId,
            status,
            pick,
            odd,
            numberOfLegs,
            "Bet_Builder_Jalvedor_Event_Remove",
            action,
            "BetBuilder",
            "offer",
            label
        )
    }

}
