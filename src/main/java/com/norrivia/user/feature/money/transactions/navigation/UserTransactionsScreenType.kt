/*
 * Names six transactions screen variants as ScreenType values, and every constant reports isDialog
 * as false.
 */
package com.norrivia.user.feature.money.transactions.navigation

import com.norrivia.core.navigation.ScreenType

enum class UserTransactionsScreenType : ScreenType {

    TRANSACTIONS_BETS,
    TRANSACTIONS_STANDARD,
    TRANSACTIONS_GAMES,
    TRANSACTIONS_LIVE_DEALER,
    TRANSACTIONS_VIRTUALS,
    TRANSACTIONS_DICE;

    override val isDialog: Boolean = false
}
