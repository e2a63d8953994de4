/*
 * Lists feed explore sections, each paired with a value string identical to the constant's own
 * name.
 */
package com.norrivia.multiplatform.data.core.analytics.generated

enum class FeedExploreSectionEnum(val value: String) {
    FEED_EXPLORE_SECTION_UNSPECIFIED("FEED_EXPLORE_SECTION_UNSPECIFIED"),
    STARTING_SOON("STARTING_SOON"),
    POPULAR("POPULAR"),
    SUPERBETS("SUPERBETS"),
    SAFER_BETS("SAFER_BETS"),
    CRAZY_ODDS("CRAZY_ODDS"),
    TOP_BETTORS("TOP_BETTORS"),
    BIG_WIN("BIG_WIN");
}
