/*
 * Payout methods that key the fee settings map in WithdrawalFees.
 */
package com.norrivia.user.data.model

enum class WithdrawalFeePaymentMethodType {
    ONLINE,
    OBNETIA,
    BANK_TRANSFER,
    FENRETIA_CARD,
    INSTANT
}
