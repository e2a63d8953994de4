package com.norrivia.user.data.model

import org.joda.time.DateTime

/**
 * The player's withdrawal fee settings per payout method, with the free withdrawals allowed and
 * used in the current period (periodEnd null when the allowance has no period).
 */
data class WithdrawalFees(
    val isEnabled: Boolean,
    val freeWithdrawalsLimit: Int,
    val freeWithdrawalsUsed: Int,
    val periodEnd: DateTime?,
    val feeSettings: Map<WithdrawalFeePaymentMethodType, WithdrawalFeeSetting>?,
)
