package com.norrivia.user.data.model

/**
 * The withdrawal methods; [apiValue] is what the withdraw requests send as the type.
 */
enum class WithdrawalType(val apiValue: String) {
    INSTANT("INSTANT"),
    BET_SHOP("BET_SHOP"),
    BANK_TRANSFER("BANK_TRANSFER"),
    PIX("PIX"),
    ONLINE("ONLINE"),
    FENRETIA("FENRETIA"),
}
