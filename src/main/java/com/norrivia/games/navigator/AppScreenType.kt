/*
 * Lists the main app's screen destinations, including the bottom tabs; every entry reports
 * isDialog as false.
 */
package com.norrivia.games.navigator

import com.norrivia.core.navigation.ScreenType

enum class AppScreenType : ScreenType {
    HOME,
    TAB_HOME,
    TAB_GAMES,
    TAB_LIVE_CASINO,
    TAB_LOTTO,
    TAB_SPORT,
    TAB_DICE,
    TAB_NAPOLEON_HUB,
    SPORT_PROMO,
    SPORT_STORE,
    EXTERNAL_BROWSER;

    override val isDialog: Boolean
        get() = false
}
