package com.norrivia.games.navigator

import com.norrivia.core.navigation.ScreenType

enum class SportAppScreenType : ScreenType {
    DEFAULT,
    JALVEDOR,
    TICKET_SCAN,
    TICKET_LIST,
    TICKET_DETAILS,
    MATCH_DETAILS,
    COMPETITION_DETAILS,
    TOURNAMENT_DETAILS,
    STORE_PAGE,
    SOCIAL_CHAT_INBOX,
    SOCIAL_PROFILE,
    SOCIAL_NOTIFICATIONS;

    /**
     * Always false here, even for JALVEDOR and the social screens.
     */
    override val isDialog: Boolean
        get() = false
}
