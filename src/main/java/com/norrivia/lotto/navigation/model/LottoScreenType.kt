/*
 * The single lotto screen type, which is never reported as a dialog.
 */
package com.norrivia.lotto.navigation.model

import com.norrivia.core.navigation.ScreenType

enum class LottoScreenType : ScreenType {
    LOTTO;

    override val isDialog: Boolean
        get() = false
}
