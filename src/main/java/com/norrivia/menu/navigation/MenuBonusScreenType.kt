/*
 * Bonus menu screen keys for navigation; the shared getter reports isDialog as false for every
 * constant.
 */
package com.norrivia.menu.navigation

import com.norrivia.core.navigation.ScreenType

enum class MenuBonusScreenType : ScreenType {
    USER_INBOX,
    BONUSES,
    PROMO_REWARDS,
    ;

    override val isDialog: Boolean
        get() = false
}
