/*
 * Kinds of list section header, such as all games, banners, winners and quick links.
 */
package com.norrivia.casino.feature.common.list.model

enum class SectionHeaderType {
    ALL_GAMES,
    FIXED_SET_GAMES,
    RECENTLY_PLAYED_GAMES,
    BINGO,
    PRISATIA,
    BANNERS,
    QUICK_LINKS,
    LIVE_CASINO,
    TEST_GAMES,
    WINNERS,
    TRENDING_GAMES,
    POPULAR_GAMES
}
