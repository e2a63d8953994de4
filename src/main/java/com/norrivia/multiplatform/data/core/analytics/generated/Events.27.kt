package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Analytics event for removing an unavailable bet builder selection, with its fields and serialized keys.
@Suppress("unused")
object Events {

    /**
     * Serial names are the wire keys and mix cases, so "Pick", "Odd" and "Number" must keep their
     * capitals, while unannotated fields go out under their property names. Decoding builds
     * through the primary constructor, so name, category and owner come from the payload, not from
     * the fixed values the secondary constructor sets.
     */
    @Serializable
    data class BetBuilderUnavailableRemove(
        @SerialName("match_id") val matchId: String,
        @SerialName("sport_id") val sportId: String,
        @SerialName("tournament_id") val tournamentId: String,
        val status: String,
        val condition: String,
        @SerialName("Pick") val pick: String,
        @SerialName("Odd") val odd: String,
        @SerialName("number_of_legs") val numberOfLegs: Int,
        @SerialName("Number") val number: Int,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        // Fills in the fixed name, category and owner of this event.
        constructor(
            matchId: String,
            sportId: String,
            tournamentId: String,
            status: String,
            condition: String,
            pick: String,
            odd: String,
            numberOfLegs: Int,
            number: Int,
            action: String? = null,
            label: String? = null,
        ) : this(
            matchId,
            sportId,
            tournamentId,
            status,
            condition,
            pick,
            odd,
            numberOfLegs,
            number,
            "Bet_Builder_Unavailable_Remove",
            action,
            "BetBuilder",
            "offer",
            label,
        )
    }
}
