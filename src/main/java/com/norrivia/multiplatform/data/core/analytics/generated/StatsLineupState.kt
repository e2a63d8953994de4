/*
 * Lineup view states, each string value matching its constant name, starting with an unspecified
 * entry.
 */
package com.norrivia.multiplatform.data.core.analytics.generated

enum class StatsLineupState(val value: String) {
    STATS_LINEUP_STATE_UNSPECIFIED("STATS_LINEUP_STATE_UNSPECIFIED"),
    LINEUP("LINEUP"),
    SQUAD("SQUAD"),
    FORMATION("FORMATION")
}
