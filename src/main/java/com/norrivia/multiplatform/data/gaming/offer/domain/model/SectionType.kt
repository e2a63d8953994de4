/*
 * Enumerates the eleven kinds a Section's type can take, from game lists to banners and winners.
 */
package com.norrivia.multiplatform.data.gaming.offer.domain.model

enum class SectionType {
    ALL_GAMES,
    FIXED_SET_GAMES,
    RECENTLY_PLAYED_GAMES,
    BINGO,
    PRISATIA,
    BANNERS,
    QUICK_LINKS,
    TEST_GAMES,
    WINNERS,
    TRENDING_GAMES,
    POPULAR_GAMES,
}
