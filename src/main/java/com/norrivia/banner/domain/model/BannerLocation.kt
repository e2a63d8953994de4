package com.norrivia.banner.domain.model

/**
 * The home screen a banner list is fetched for: sport, games or dice.
 */
enum class BannerLocation {
    SPORT_HOME,
    GAMES_HOME,
    DICE_HOME,
}
