/*
 * User and account screen types, which are all full screens except the licence dialog.
 */
package com.norrivia.casino.navigation.model

import com.norrivia.core.navigation.ScreenType

enum class CasinoUserScreenType : ScreenType {
    LOGIN,
    DEPOSIT,
    WITHDRAW,
    ACCOUNT,
    /**
     * Overrides the enum-wide false, so this is the only entry treated as a dialog.
     */
    NAPOLEON_LICENCE_DIALOG {
        override val isDialog: Boolean
            get() = true
    },
    ;

    override val isDialog: Boolean
        get() = false
}
