/*
 * Lists payment brands and methods with icons; declaration order sets each ordinal.
 */
package com.norrivia.user.feature.money.deposit.model

enum class DepositPaymentIconType {
    VISA_SECURE,
    MASTER_ID_CHECK,
    MAESTRO,
    MASTERCARD,
    ABON,
    DINACARD,
    VISA,
    SKRILL,
    NETELLER,
    PAYSAFECARD,
    BANCONTACT,
    BLIK,
    TPAY,
    PRZELEWY24,
    REVOLUT,
    OKTO_CASH,
    PAYPAL
}
