package com.norrivia.casino.navigation.model

import com.norrivia.core.navigation.ScreenType

/**
 * Used to allow access to screen types from other apps
 */
enum class CasinoOtherAppScreenType : ScreenType {
    JALVEDOR;

    /**
     * None of these shared screen types is a dialog.
     */
    override val isDialog: Boolean
        get() = false
}
