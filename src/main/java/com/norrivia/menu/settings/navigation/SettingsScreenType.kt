package com.norrivia.menu.settings.navigation

import com.norrivia.core.navigation.ScreenType

/**
 * The settings screens opened from the menu; none opens as a dialog.
 */
enum class SettingsScreenType : ScreenType {
    THEME_CHOOSER,
    LANGUAGE,
    ODDS_FORMAT,
    NOTIFICATIONS,
    NOTIFICATIONS_SPORT,
    NOTIFICATIONS_FRIENDS,
    LEAGUE_DISPLAY,
    ACCOUNT,
    SOUNDS,
    PRIVACY,
    STATISTICS,
    ANALYTICS,
    PHONE_NUMBER,
    CHANGE_PASSWORD,
    RESPONSIBLE_GAMBLING,
    JALVEDOR,
    DEBUG_TOOLS,
    ABOUT,
    ;

    override val isDialog: Boolean
        get() = false
}
