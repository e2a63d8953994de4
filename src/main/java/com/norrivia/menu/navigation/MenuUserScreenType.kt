/*
 * User and account menu screen keys, each returning false for isDialog.
 */
package com.norrivia.menu.navigation

import com.norrivia.core.navigation.ScreenType

enum class MenuUserScreenType : ScreenType {
    ACCOUNT,
    DEPOSIT,
    LOGIN,
    REGISTER,
    OBNETIA_MAP,
    ;

    override val isDialog: Boolean
        get() = false
}
