/*
 * Names the stats destination screens as constants, each carrying a string value identical to its
 * own name, with an unspecified entry first.
 */
package com.norrivia.multiplatform.data.core.analytics.generated

enum class StatsDestinationScreenName(val value: String) {
    STATS_DESTINATION_SCREEN_UNSPECIFIED("STATS_DESTINATION_SCREEN_UNSPECIFIED"),
    MATCH_DETAILS("MATCH_DETAILS"),
    TEAM_DETAILS("TEAM_DETAILS"),
    COMPETITION_DETAILS("COMPETITION_DETAILS"),
    PLAYER_DETAILS("PLAYER_DETAILS")
}
