/*
 * Casino screen types that are always shown as dialogs, because isDialog returns true for all
 * three entries.
 */
package com.norrivia.casino.navigation.model

import com.norrivia.core.navigation.ScreenType

enum class CasinoDialogScreenType : ScreenType {
    GAME_DETAILS,
    SEARCH,
    NAPOLEON_BOTTOM_NOTIFICATION;

    override val isDialog: Boolean
        get() = true
}
