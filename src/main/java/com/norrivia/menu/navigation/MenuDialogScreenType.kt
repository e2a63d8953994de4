package com.norrivia.menu.navigation

import com.norrivia.core.navigation.ScreenType

/**
 * The menu's dialog screens; the menu navigator handles them with its other menu screens.
 */
enum class MenuDialogScreenType : ScreenType {
    ;

    override val isDialog: Boolean
        get() = true
}
