package com.norrivia.quicklink.domain.model

/**
 * The home screen a quick-link list is fetched for: games or dice, the same placements as the
 * banners.
 */
enum class QuickLinkLocation {
    GAMES_HOME,
    DICE_HOME,
}
