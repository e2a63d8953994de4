/*
 * Menu screen keys for favorites, notifications, settings and help; the shared getter reports
 * isDialog as false for every constant.
 */
package com.norrivia.menu.navigation

import com.norrivia.core.navigation.ScreenType

enum class MenuScreenType : ScreenType {
    FAVORITES,
    FAVORITES_TEAMS,
    FAVORITES_COMPETITIONS,
    NOTIFICATIONS,
    NOTIFICATIONS_FAVOURITES,
    NOTIFICATIONS_MATCHES,
    SETTINGS,
    HELP,
    ;

    override val isDialog: Boolean
        get() = false
}
