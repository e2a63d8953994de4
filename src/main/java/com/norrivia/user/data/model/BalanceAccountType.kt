package com.norrivia.user.data.model

/**
 * Which balance an amount belongs to: real cash or bonus money.
 */
enum class BalanceAccountType {
    CASH,
    BONUS_MONEY,
}
