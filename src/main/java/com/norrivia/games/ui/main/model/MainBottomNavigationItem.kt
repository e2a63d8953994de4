package com.norrivia.games.ui.main.model

/**
 * The main screen's bottom tabs; the config's bottomNavigationItems picks and orders them.
 */
enum class MainBottomNavigationItem {
    HOME,
    GAMES,
    DICE,
    LIVE_CASINO,
    LOTTO,
    SPORT,
    NAPOLEON_HUB,
}
