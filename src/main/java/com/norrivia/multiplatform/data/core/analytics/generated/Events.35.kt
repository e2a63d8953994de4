package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Holds the analytics event payload types, each a subclass of EventPayload.
 */
object Events {
    @Serializable
    data class JalvedorEventAdd(
        override val label: String?,
        val eventName: String,
        val eventId: String,
        val eventType: String,
        val oddValue: String,
        val pick: String,
        val tournamentName: String,
        val sport: String,
        val sportId: String,
        @SerialName("team_home_name") val teamHomeName: String,
        @SerialName("team_away_name") val teamAwayName: String,
        val scheduled: String,
        @SerialName("odds_home") val oddsHome: String,
        @SerialName("odds_draw") val oddsDraw: String,
        @SerialName("odds_away") val oddsAway: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {

        // Fills in the fixed name, action, category and owner of this event.
        constructor(
            label: String? = null,
            eventName: String,
            eventId: String,
            eventType: String,
            oddValue: String,
            pick: String,
            tournamentName: String,
            sport: String,
            sportId: String,
            teamHomeName: String,
            teamAwayName: String,
            scheduled: String,
            oddsHome: String,
            oddsDraw: String,
            oddsAway: String,
        ) : this(
            label,
            eventName,
            eventId,
            eventType,
            oddValue,
            pick,
            tournamentName,
            sport,
            sportId,
            teamHomeName,
            teamAwayName,
            scheduled,
            oddsHome,
            oddsDraw,
            oddsAway,
            "Jalvedor_Event_Add",
            "SelectEvent",
            "Betting",
            "bmb",
        )
    }
}
