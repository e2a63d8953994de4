package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Generated analytics event payloads.
@Suppress("TooManyFunctions")
data object Events {

    @Serializable
    data class StatsOpen(
        @SerialName("screen_name")
        val screenName: String?,
        @SerialName("sport_id")
        val sportId: String?,
        @SerialName("player_id")
        val playerId: String?,
        @SerialName("team_id")
        val teamId: String?,
        @SerialName("competition_id")
        val competitionId: String?,
        @SerialName("match_id")
        val matchId: String?,
        @SerialName("category_id")
        val categoryId: String?,
        @SerialName("match_status")
        val matchStatus: String?,
        @SerialName("competition_status")
        val competitionStatus: String?,
        @SerialName("home_team_id")
        val homeTeamId: String?,
        @SerialName("away_team_id")
        val awayTeamId: String?,
        @SerialName("season_id")
        val seasonId: String?,
        @SerialName("stat_id")
        val statId: String?,
        @SerialName("filter_value")
        val filterValue: String?,
        @SerialName("lineup_state")
        val lineupState: String?,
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

        // Fills in the fixed name, category and owner of the stats-open event.
        constructor(
            screenName: String? = null,
            sportId: String? = null,
            playerId: String? = null,
            teamId: String? = null,
            competitionId: String? = null,
            matchId: String? = null,
            categoryId: String? = null,
            matchStatus: String? = null,
            competitionStatus: String? = null,
            homeTeamId: String? = null,
            awayTeamId: String? = null,
            seasonId: String? = null,
            statId: String? = null,
            filterValue: String? = null,
            lineupState: String? = null,
            action: String? = null,
            label: String? = null,
        ) : this(
            screenName = screenName,
            sportId = sportId,
            playerId = playerId,
            teamId = teamId,
            competitionId = competitionId,
            matchId = matchId,
            categoryId = categoryId,
            matchStatus = matchStatus,
            competitionStatus = competitionStatus,
            homeTeamId = homeTeamId,
            awayTeamId = awayTeamId,
            seasonId = seasonId,
            statId = statId,
            filterValue = filterValue,
            lineupState = lineupState,
            name = "stats_open",
            action = action,
            category = "clickstream",
            owner = "stats",
            label = label
        )
    }
}
