/*
 * Enumerates the betting room filter options, each paired with a value string that matches its
 * constant name exactly.
 */
package com.norrivia.multiplatform.data.core.analytics.generated

public enum class BettingRoomFiltersEnum(
    public val value: String,
) {
    /**
     * Only this constant and the popular one carry the BETTING_ROOM_FILTER_ prefix; the rest use
     * bare names, so value strings do not share one prefix.
     */
    BETTING_ROOM_FILTER_UNSPECIFIED(value = "BETTING_ROOM_FILTER_UNSPECIFIED"),
    BETTING_ROOM_FILTER_POPULAR(value = "BETTING_ROOM_FILTER_POPULAR"),
    IN_PLAY(value = "IN_PLAY"),
    LATEST_WINNING(value = "LATEST_WINNING"),
    ODDS_BETWEEN_10_100(value = "ODDS_BETWEEN_10_100"),
    ODDS_GT_100(value = "ODDS_GT_100"),
    UNLUCKY_1_DAY(value = "UNLUCKY_1_DAY"),
    LATEST(value = "LATEST"),
    BIG_WIN_1_DAY(value = "BIG_WIN_1_DAY"),
    BIG_WIN_7_DAYS(value = "BIG_WIN_7_DAYS"),
    UNLUCKY_7_DAYS(value = "UNLUCKY_7_DAYS"),
    FAVORITE(value = "FAVORITE"),
    SUPER_BETS(value = "SUPER_BETS"),
    SUPER_SPECIAL(value = "SUPER_SPECIAL"),
    FINISHED(value = "FINISHED"),
}
