/*
 * Holds the single top-level app screen type, HOME, which is never shown as a dialog.
 */
package com.norrivia.casino.navigation.model

import com.norrivia.core.navigation.ScreenType

enum class CasinoAppScreenType : ScreenType {
    HOME;

    override val isDialog: Boolean
        get() = false
}
