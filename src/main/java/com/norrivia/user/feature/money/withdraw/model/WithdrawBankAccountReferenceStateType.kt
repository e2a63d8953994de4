/*
 * Marks the bank account reference as DEFAULT or EDITING.
 */
package com.norrivia.user.feature.money.withdraw.model

enum class WithdrawBankAccountReferenceStateType {
    DEFAULT,
    EDITING
}
