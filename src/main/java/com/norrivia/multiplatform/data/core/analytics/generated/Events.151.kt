package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The secondary constructor passes arguments by position, mostly Strings, so reordering primary
 * parameters would silently shift values without a compile error.
 */
object Events {

    /**
     * SerialName fixes the payload keys, so renaming those properties keeps the output. Status and
     * the overridden fields have no SerialName, so renaming them changes their keys.
     */
    @Serializable
    data class SuperbetsJalvedorEventAdd(
        @SerialName("Pick") val pick: String,
        @SerialName("Odd") val odd: String,
        @SerialName("Position") val position: Int,
        @SerialName("Location") val location: String,
        @SerialName("sport_id") val sportId: String,
        @SerialName("tournament_id") val tournamentId: String,
        @SerialName("match_id") val matchId: String,
        val status: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        // Fills in the event's fixed name, category and owner.
        constructor(
            pick: String,
            odd: String,
            position: Int,
            location: String,
            sportId: String,
            tournamentId: String,
            matchId: String,
            status: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            pick,
            odd,
            position,
            location,
            sportId,
            tournamentId,
            matchId,
            status,
            "Superbets_Jalvedor_Event_Add",
            action,
            "BetBuilder",
            "-",
            label,
        )
    }
}
