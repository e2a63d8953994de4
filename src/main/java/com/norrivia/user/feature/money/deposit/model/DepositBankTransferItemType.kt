/*
 * Two constants, USERNAME and IBAN, distinguishing bank-transfer item kinds.
 */
package com.norrivia.user.feature.money.deposit.model

enum class DepositBankTransferItemType {
    USERNAME, IBAN
}
