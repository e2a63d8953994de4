/*
 * Plain enum of seven constants with no attached values or behaviour.
 */
package com.norrivia.multiplatform.data.gaming.offer.data.model

enum class GamingLoadMoreType {
    SECTION,
    SEARCH,
    RECENTLY_PLAYED,
    TEST_GAMES,
    RECENT_WINNERS,
    TRENDING_GAMES,
    POPULAR_GAMES,
}
