/*
 * The kind of fee held in WithdrawalFeeSetting's type field.
 */
package com.norrivia.user.data.model

enum class WithdrawalFeeType {
    FIXED_AMOUNT,
    PERCENTAGE
}
