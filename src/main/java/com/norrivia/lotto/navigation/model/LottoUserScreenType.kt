/*
 * Lotto account, deposit and login screen types; none is reported as a dialog.
 */
package com.norrivia.lotto.navigation.model

import com.norrivia.core.navigation.ScreenType

enum class LottoUserScreenType : ScreenType {
    ACCOUNT,
    DEPOSIT,
    LOGIN;

    override val isDialog: Boolean
        get() = false
}
