/*
 * Each constant carries isDeposit, true for the seven DEPOSIT_ entries and false for the seven
 * WITHDRAW_ ones; MoneyTransferBrowserViewModel reads it to report a SEON deposit or withdrawal.
 */
package com.norrivia.user.feature.money.expandable

/**
 * A deposit or withdrawal method section of the money-transfer screens.
 */
enum class MoneyTransferType(val isDeposit: Boolean) {
    DEPOSIT_ONLINE(true),
    DEPOSIT_BANK_TRANSFER(true),
    DEPOSIT_OBNETIA(true),
    DEPOSIT_PAYSPOT(true),
    DEPOSIT_FENRETIA(true),
    DEPOSIT_PIX(true),
    DEPOSIT_TRANSAKS(true),
    WITHDRAW_ONLINE(false),
    WITHDRAW_BANK_TRANSFER(false),
    WITHDRAW_OBNETIA(false),
    WITHDRAW_INSTANT(false),
    WITHDRAW_FENRETIA(false),
    WITHDRAW_PIX(false),
    WITHDRAW_TRANSAKS(false)
}
