package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Namespace for analytics event payloads; it holds no state of its own.
 */
public object Events {
    /**
     * Only the team and odds fields get snake_case keys, such as "odds_home"; the rest serialize
     * under their Kotlin names, such as "eventId". The primary constructor accepts any name and
     * owner. Only the secondary one fixes them to "Event_Details_View" and "engineering_sports".
     */
    @Serializable
    public data class EventDetailsView(
        val `eventId`: String,
        val `eventType`: String,
        val `tournamentName`: String,
        val `sport`: String,
        val `sportId`: String,
        @SerialName(value = "team_home_name")
        val `teamHomeName`: String,
        @SerialName(value = "team_away_name")
        val `teamAwayName`: String,
        val `scheduled`: String,
        @SerialName(value = "odds_home")
        val `oddsHome`: String,
        @SerialName(value = "odds_draw")
        val `oddsDraw`: String,
        @SerialName(value = "odds_away")
        val `oddsAway`: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed event name and owner.
        public constructor(
            `eventId`: String,
            `eventType`: String,
            `tournamentName`: String,
            `sport`: String,
            `sportId`: String,
            `teamHomeName`: String,
            `teamAwayName`: String,
            `scheduled`: String,
            `oddsHome`: String,
            `oddsDraw`: String,
            `oddsAway`: String,
            action: String? = null,
            category: String? = null,
            label: String? = null,
        ) : this(
            eventId,
            eventType,
            tournamentName,
            sport,
            sportId,
            teamHomeName,
            teamAwayName,
            scheduled,
            oddsHome,
            oddsDraw,
            oddsAway,
            "Event_Details_View",
            action,
            category,
            "engineering_sports",
            label,
        )
    }
}
