/*
 * Screen types for the games app; none of them is shown as a dialog.
 */
package com.norrivia.games.navigation

import com.norrivia.core.navigation.ScreenType

enum class GamesAppScreenType : ScreenType {
    IN_APP_REVIEW;

    override val isDialog: Boolean
        get() = false
}
