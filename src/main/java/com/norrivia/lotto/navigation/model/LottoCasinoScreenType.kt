/*
 * The lotto casino search screen type, reported as a full screen, not a dialog.
 */
package com.norrivia.lotto.navigation.model

import com.norrivia.core.navigation.ScreenType

enum class LottoCasinoScreenType : ScreenType {
    SEARCH;

    override val isDialog: Boolean
        get() = false
}
