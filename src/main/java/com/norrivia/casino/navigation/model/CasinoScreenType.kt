/*
 * Full-screen casino destinations, from game lists and bingo to jackpots and promotional pages.
 */
package com.norrivia.casino.navigation.model

import com.norrivia.core.navigation.ScreenType

enum class CasinoScreenType : ScreenType {
    GAMES,
    DICE,
    LIVE_CASINO,
    SHOW_ALL,
    LAUNCH_GAME,
    BINGO_PAGER,
    BINGO_LIST,
    JACKPOT_HUB,
    JACKPOT_DETAILS,
    SEE_ALL,
    FREE_TO_PLAY_GAME,
    SUPER_SPIN,
    SUPER_PRONO,
    SUPER_BOX,
    ADVENT_CALENDAR,
    NAPOLEON_CLUB,
    NAPOLEON_DAILY_SPIN,
    TEST_GAMES_SEARCH,
    ;


    /**
     * No entry overrides this getter, so all eighteen entries report false.
     */
    override val isDialog: Boolean
        get() = false
}
