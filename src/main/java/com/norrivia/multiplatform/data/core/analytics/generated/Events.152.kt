package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {
    /**
     * The JSON key for position is the capitalised "Position".
     */
    @Serializable
    data class SuperbetsEvent(
        @SerialName("Position")
        val position: String,
        @SerialName("sport_id")
        val sportId: String,
        @SerialName("tournament_id")
        val tournamentId: String,
        @SerialName("match_id")
        val matchId: String,
        @SerialName("status")
        val status: String,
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
        /**
         * Fixes name to "Superbets_Event", category to "BetBuilder" and owner to "-", with action
         * and label defaulting to null. Deserialization still goes through the primary constructor
         * and reads every field.
         */
        constructor(
            position: String,
            sportId: String,
            tournamentId: String,
            matchId: String,
            status: String,
            action: String? = null,
            label: String? = null,
        ) : this(position, sportId, tournamentId, matchId, status, "Superbets_Event", action, "BetBuilder", "-", label)
    }

    @Serializable
    data class TabTickets(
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
        /**
         * Every instance built with this constructor has the same five values.
         */
        constructor() : this("Tab_Tickets", "Bottom Menu", "Interaction", "tickets", "My_Bets")
    }

}
